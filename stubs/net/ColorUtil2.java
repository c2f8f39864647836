// Stand-in for the host game engine's color util2 (not rebuilt here).
package net;

public class ColorUtil2 {
    private static boolean colorProvider;

    public static boolean getColorProvider() {
        return colorProvider;
    }

    public static int getColor(float float0) {
        return 0;
    }

    public static int getSignTextColor(int int0) {
        return 0;
    }

    public static float[] blend(Object object0, float[] float1) {
        return null;
    }

    public static Biome getBiome(WorldAccess2 worldAccess0, BlockPos blockPos1) {
        return null;
    }

    public static float[] getCustomColor(CommandCategory commandCategory0, float[] float1) {
        return null;
    }
}
