// Stand-in for the host game engine's layer string tables (not rebuilt here): a guard held at the value under which its callers take their real path.
package net;

public class LayeredModelRenderer {
    private static final String[] TABLE = new String[0];

    public static String[] getStringTable() {
        return TABLE;
    }

    public static String[] getStrings() {
        return TABLE;
    }
}
