package net;

// Stand-in for the host game engine's stone brick variant (not rebuilt here).
public enum StoneBrickVariant {
    DEFAULT, MOSSY, CRACKED, CHISELED;

    public int getMetadata() {
        return this.ordinal();
    }

    public String getName() {
        return this.name().toLowerCase();
    }

    public static StoneBrickVariant fromMeta(int meta) {
        return meta >= 0 && meta < values().length ? values()[meta] : values()[0];
    }

    public int getMeta() {
        return this.ordinal();
    }
}
