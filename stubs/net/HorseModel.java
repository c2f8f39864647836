// Stand-in for the host game engine's horse model (not rebuilt here) (its geometry is not part of this project).
package net;

public class HorseModel extends ModelBase {
}
