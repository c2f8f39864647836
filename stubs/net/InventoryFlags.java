// Stand-in for the host game engine's guard table read by these callers (not rebuilt here): it keeps the value under which its callers take their real path.
package net;

public class InventoryFlags {
    private static final String[] FLAGS = new String[0];

    public static String[] getFlags() {
        return FLAGS;
    }
}
