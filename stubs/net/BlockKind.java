package net;

// Stand-in for the host game engine's stone variant (not rebuilt here).
public enum BlockKind {
    STONE, GRANITE, GRANITE_SMOOTH, DIORITE, DIORITE_SMOOTH, ANDESITE, ANDESITE_SMOOTH;

    public int getMetadata() {
        return this.ordinal();
    }

    public String getName() {
        return this.name().toLowerCase();
    }

    public static BlockKind fromIndex(int meta) {
        return meta >= 0 && meta < values().length ? values()[meta] : values()[0];
    }

    public int d() {
        return this.ordinal();
    }
}
