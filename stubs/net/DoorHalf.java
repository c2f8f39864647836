package net;

// Stand-in for the host game engine's door half (not rebuilt here).
public enum DoorHalf {
    UPPER, LOWER;

    public String getName() {
        return this.name().toLowerCase();
    }
}
