// Stand-in for the host game engine's guard modes read by these callers (not rebuilt here): each keeps the value under which its callers take their real path.
package net;

public class EnchantmentFlags {
    private static final int PRIMARY = 1;
    private static final int SECONDARY = 0;

    public static int getPrimaryFlag() {
        return PRIMARY;
    }

    public static int getSecondaryFlag() {
        return SECONDARY;
    }
}
