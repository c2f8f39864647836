// Stand-in for the host game engine's cobblestone wall kinds, one per damage value (not rebuilt here).
package net;

public enum Registry2 {
    NORMAL,
    MOSSY;

    public static Registry2 get(final int metadata) {
        return metadata >= 0 && metadata < values().length ? values()[metadata] : NORMAL;
    }

    public int getMetadata() {
        return this.ordinal();
    }

    public String getName() {
        return this.name().toLowerCase();
    }
}
