// Stand-in for the host game engine's model drawn by the angled renderer (not rebuilt here) (its geometry is not part of this project).
package net;

public class AngledModel extends ModelBase {
}
