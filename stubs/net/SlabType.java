package net;

// Stand-in for the host game engine's slab half (not rebuilt here).
public enum SlabType {
    TOP, BOTTOM;

    public String getName() {
        return this.name().toLowerCase();
    }
}
