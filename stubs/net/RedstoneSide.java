package net;

// Stand-in for the host game engine's redstone wire side connection (not rebuilt here).
public enum RedstoneSide {
    UP, SIDE, NONE;

    public String getName() {
        return this.name().toLowerCase();
    }
}
