package net;

// Stand-in for the host game engine's door hinge side (not rebuilt here).
public enum DoorHinge {
    LEFT, RIGHT;

    public String getName() {
        return this.name().toLowerCase();
    }
}
