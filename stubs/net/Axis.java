package net;

// Stand-in for the host game engine's log axis (not rebuilt here).
public enum Axis {
    X, Y, Z, NONE;

    public String getName() {
        return this.name().toLowerCase();
    }

    public static Axis of(Direction axis) {
        return axis == Direction.X ? X : axis == Direction.Z ? Z : Y;
    }
}
