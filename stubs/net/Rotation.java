// Stand-in for the host game engine's quartz block kinds, one per damage value (not rebuilt here).
package net;

public enum Rotation {
    DEFAULT,
    CHISELED,
    LINES_Y;

    public static Rotation byValue(final int metadata) {
        return metadata >= 0 && metadata < values().length ? values()[metadata] : DEFAULT;
    }

    public int getMetadata() {
        return this.ordinal();
    }

    public String getName() {
        return this.name().toLowerCase();
    }
}
