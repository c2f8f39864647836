package net;

// Stand-in for the host game engine's stone type (not rebuilt here).
public enum StoneType {
    STONE, GRANITE, GRANITE_SMOOTH, DIORITE, DIORITE_SMOOTH, ANDESITE, ANDESITE_SMOOTH;

    public int getMetadata() {
        return this.ordinal();
    }

    public String getName() {
        return this.name().toLowerCase();
    }

    public static StoneType byMetadata(int meta) {
        return meta >= 0 && meta < values().length ? values()[meta] : values()[0];
    }

    public ColorCode getColorCode() {
        return null;
    }
}
