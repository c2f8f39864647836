// Stand-in for the host game engine's kinds of sandstone (not rebuilt here), numbered in order.
package net;

public enum CarvedStyle {
    DEFAULT,
    CHISELED,
    SMOOTH;

    public int c() {
        return this.ordinal();
    }
}
