package net;

// Stand-in for the host game engine's dirt variant (not rebuilt here).
public enum Material2 {
    DIRT, COARSE_DIRT, PODZOL;

    public int getMetadata() {
        return this.ordinal();
    }

    public String getName() {
        return this.name().toLowerCase();
    }

    public static Material2 byMetadata(int meta) {
        return meta >= 0 && meta < values().length ? values()[meta] : values()[0];
    }

    public static Material2 fromDamage(int meta) {
        return meta >= 0 && meta < values().length ? values()[meta] : values()[0];
    }

    public int c() {
        return this.ordinal();
    }

    public MapColor getMapColor() {
        return null;
    }
}
