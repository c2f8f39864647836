// Stand-in for the host game engine's guard tables read by these callers (not rebuilt here): it keeps the value under which its callers take their real path.
package net;

public class CodeTable {
    private static final int[] CODES = new int[0];

    public static int[] getCodes() {
        return CODES;
    }

    public static int[] getTable() {
        return CODES;
    }
}
