// Stand-in for the host game engine's flower type enumeration (not rebuilt here).
package net;

public enum Entity4 {
    ALLIUM,
    BLUE_ORCHID,
    DANDELION,
    HOUSTONIA,
    ORANGE_TULIP,
    OXEYE_DAISY,
    PINK_TULIP,
    POPPY,
    RED_TULIP,
    WHITE_TULIP;

    public static Entity4[] a(ChatColor value) {
        return null;
    }

    public static Entity4 a(ChatColor arg0, int arg1) {
        return null;
    }

    public int c() {
        return 0;
    }

    public static Entity4 fromColor(ChatColor arg0, int arg1) {
        return null;
    }

    public BlockClassKind getBlockType() {
        return null;
    }

    public Object getColor() {
        return null;
    }

    public int getMeta() {
        return 0;
    }

    public int getMetadata() {
        return 0;
    }
}
