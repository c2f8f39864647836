// Stand-in for the host game engine's pair of two values (not rebuilt here).
package net;

public class IntRange {
    private final Object first;
    private final Object second;

    public IntRange(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getMin() {
        return this.first;
    }

    public Object getPos() {
        return this.first;
    }

    public Object getMax() {
        return this.second;
    }

    public Object getDistance() {
        return this.second;
    }
}
