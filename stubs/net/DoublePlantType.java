package net;

// Stand-in for the host game engine's variant of the two-block-high plant (not rebuilt here).
public enum DoublePlantType {
    FERN, GRASS, PAEONIA, ROSE, SUNFLOWER, SYRINGA;

    public int getMeta() {
        return this.ordinal();
    }

    public int getMetadata() {
        return this.ordinal();
    }
}
