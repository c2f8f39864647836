package net;

// Stand-in for the host game engine's hopper metadata helpers (not rebuilt here).
public class BlockLookup {
    public static boolean isEnabled(int meta) {
        return (meta & 8) == 0;
    }

    public static Direction2 getFacing(int meta) {
        return Direction2.byIndex(meta & 7);
    }
}
