package net;

// Stand-in for the host game engine's sandstone-like stone variant (not rebuilt here).
public enum StoneVariant {
    ROUGH, DARK, BRICKS;

    public int getMetadata() {
        return this.ordinal();
    }

    public String getName() {
        return this.name().toLowerCase();
    }

    public static StoneVariant byMeta(int meta) {
        return meta >= 0 && meta < values().length ? values()[meta] : values()[0];
    }

    public static StoneVariant byMetadata(int meta) {
        return meta >= 0 && meta < values().length ? values()[meta] : values()[0];
    }
}
