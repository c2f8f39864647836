package net;

// Stand-in for the host game engine's block variant (not rebuilt here).
public enum BlockVariant {
    DEFAULT, SMOOTH;

    public int getMetadata() {
        return this.ordinal();
    }
}
