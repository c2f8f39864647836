package net;

// Stand-in for the host game engine's bed part (not rebuilt here).
public enum BedPart {
    HEAD, FOOT;

    public String getName() {
        return this.name().toLowerCase();
    }
}
