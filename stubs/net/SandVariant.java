package net;

// Stand-in for the host game engine's sand variant (not rebuilt here).
public enum SandVariant {
    SAND, RED_SAND;

    public int getMetadata() {
        return this.ordinal();
    }

    public String getName() {
        return this.name().toLowerCase();
    }

    public static SandVariant byId(int meta) {
        return meta >= 0 && meta < values().length ? values()[meta] : values()[0];
    }

    public ColorCode getColor() {
        return null;
    }
}
