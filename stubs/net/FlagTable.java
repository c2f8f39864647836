// Stand-in for the host game engine's animation flag table (not rebuilt here): a guard held at the value under which its callers take their real path.
package net;

public class FlagTable {
    private static final int[] FLAGS = new int[0];

    public static int[] getFlags() {
        return FLAGS;
    }
}
