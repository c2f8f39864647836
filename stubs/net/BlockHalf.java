package net;

// Stand-in for the host game engine's stairs half (not rebuilt here).
public enum BlockHalf {
    TOP, BOTTOM;

    public String getName() {
        return this.name().toLowerCase();
    }
}
