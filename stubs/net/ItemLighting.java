// Stand-in for the host game engine's GUI item lighting helper (not rebuilt here).
package net;

public class ItemLighting {
    public static void enable() {
        GlUtil.enableItemLighting();
    }

    public static void disable() {
        GlUtil.disableItemLighting();
    }
}
