package net;

// Stand-in for the host game engine's quartz block style (not rebuilt here).
public enum LineStyle {
    DEFAULT, CHISELED, LINES_Y, LINES_X, LINES_Z;

    public int getMetadata() {
        return this.ordinal();
    }

    public String getName() {
        return this.name().toLowerCase();
    }

    public int getMeta() {
        return this.ordinal();
    }

    public static LineStyle fromMeta(int meta) {
        return meta >= 0 && meta < values().length ? values()[meta] : values()[0];
    }
}
