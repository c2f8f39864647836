// Stand-in for the host's guard holder SwitchTable (not rebuilt here): its value stays the one under which the callers take
// their real path, and setting it changes nothing.
package net;

public class SwitchTable {
    private static final int[] ordinalCache = new int[0];

    public static int[] getOrdinalCache() {
        return ordinalCache;
    }
}
