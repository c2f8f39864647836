package net;

// Stand-in for the host game engine's tall grass type (not rebuilt here).
public enum TallGrassType {
    DEAD_BUSH, FERN, GRASS;

    public int getMetadata() {
        return this.ordinal();
    }

    public int getMeta() {
        return this.ordinal();
    }
}
