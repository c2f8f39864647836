// Stand-in for the host game engine's layered model renderer (not rebuilt here).
package net;

public class LayeredModelRenderer {
    private static String[] strings;
    private static String[] stringTable;

    public static String[] getStringTable() {
        return stringTable;
    }

    public static String[] getStrings() {
        return strings;
    }
}
