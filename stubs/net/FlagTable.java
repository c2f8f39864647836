// Stand-in for the host game engine's flag table (not rebuilt here).
package net;

public class FlagTable {
    private static int[] flags;

    public static int[] getFlags() {
        return flags;
    }
}
