// Stand-in for the host game engine's shape impl (not rebuilt here).
package net;

public class ShapeImpl {
    public ShapeImpl(World world0, double double1, double double2, double double3, double double4, double double5, double double6) {
    }
}
