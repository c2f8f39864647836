// Stand-in for the host game engine's kinds of stone brick (not rebuilt here), numbered in order.
package net;

public enum BrickStyle {
    DEFAULT,
    MOSSY,
    CRACKED,
    CHISELED;

    public int getMetadata() {
        return this.ordinal();
    }
}
