// Stand-in for the host game engine's water wake particle (not rebuilt here).
package net;

public class ShapeImpl extends Entity {
    public ShapeImpl(World world0, double double1, double double2, double double3, double double4, double double5, double double6) {
        super(world0, double1, double2, double3, double4, double5, double6);
    }
}
