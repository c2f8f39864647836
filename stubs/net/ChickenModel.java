// Stand-in for the host game engine's chicken model (not rebuilt here) (its geometry is not part of this project).
package net;

public class ChickenModel extends ModelBase {
}
