// Stand-in for the host game engine's custom colour tables (not rebuilt here): none are loaded, so every lookup hands back the default it was given.
package net;

public class ColorUtil2 {
    private static Evaluator swampColors;

    public static Evaluator getColorProvider() {
        return swampColors;
    }

    public static Biome getBiome(WorldAccess2 world, BlockPos pos) {
        return world.getBiome(pos);
    }

    public static int getColor(WorldAccess2 world, BlockState state, BlockPos pos, Flags2 overrides) {
        return state.getBlock().colorMultiplier(world, pos, 0);
    }

    public static int getColor(float wave) {
        return -1;
    }

    public static int getSignTextColor(int color) {
        return color;
    }

    public static float[] blend(CommandCategory color, float[] components) {
        return components;
    }

    public static float[] getCustomColor(CommandCategory color, float[] components) {
        return components;
    }

    public static int a(ItemStack stack, int tintIndex, int color) {
        return color;
    }
}
