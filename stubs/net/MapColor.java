// Stand-in for the host game engine's map colours (not rebuilt here): only the colours the code names.
package net;

public class MapColor {
    public static final MapColor YELLOW = new MapColor(0);
    public static final MapColor SAND = new MapColor(1);
    private static final MapColor[] BY_DYE = new MapColor[DyeColor.values().length];
    public final int colorValue;

    public MapColor(int colorValue) {
        this.colorValue = colorValue;
    }

    public static MapColor byDye(DyeColor color) {
        if (BY_DYE[color.ordinal()] == null) {
            BY_DYE[color.ordinal()] = new MapColor(color.ordinal());
        }
        return BY_DYE[color.ordinal()];
    }
}
