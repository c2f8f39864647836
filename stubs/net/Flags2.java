// Stand-in for the host's render and panel guard holder (not rebuilt here): its guards stay at the values under which
// the callers take their real path, and it carries the per-block render overrides (sides to draw, texture mask).
package net;

public class Flags2 {
    private static final boolean rendering = true;
    private final boolean[] sideFlags = new boolean[6];
    private int mask;

    public static boolean isRendering() {
        return rendering;
    }

    public static void setRendering(boolean rendering) {
    }

    public static boolean isSuppressed() {
        return false;
    }

    public static boolean isActive() {
        return rendering;
    }

    public static boolean getFlag() {
        return false;
    }

    public static Flags2 getInstance(WorldAccess2 context, BlockState state, BlockPos pos) {
        return new Flags2();
    }

    public boolean[] getSideFlags() {
        return this.sideFlags;
    }

    public int getMask() {
        return this.mask;
    }
}
