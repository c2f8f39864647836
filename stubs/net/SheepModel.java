// Stand-in for the host game engine's sheep model (not rebuilt here) (its geometry is not part of this project).
package net;

public class SheepModel extends ModelBase {
}
