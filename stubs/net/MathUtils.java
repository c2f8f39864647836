// Stand-in for the host game engine's math helpers: the project's MathHelper under the name some files use.
package net;

public class MathUtils extends MathHelper {
    public static int floorFloat(final float value) {
        return floor(value);
    }

    public static int roundUpToPowerOfTwo(final int value) {
        return nextPowerOfTwo(value);
    }

    public static int log2(final int value) {
        return floorLog2(value);
    }

    public static double wrapAngleTo180(final double angle) {
        return wrapDegrees(angle);
    }
}
