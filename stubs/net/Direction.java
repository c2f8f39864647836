// Stand-in for the host game engine's axis of a block face (X, Y, Z).
package net;

public enum Direction {
    X,
    Y,
    Z;

    public boolean isHorizontal() {
        return this != Y;
    }

    public boolean isVertical() {
        return this == Y;
    }
}
