// Stand-in for the host game engine's sandstone kinds, one per damage value (not rebuilt here).
package net;

public enum ItemNames {
    DEFAULT,
    CHISELED,
    SMOOTH;

    public int getMetadata() {
        return this.ordinal();
    }
}
