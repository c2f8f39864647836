// Stand-in for the host game engine's kinds of the second stone slab (not rebuilt here).
package net;

public enum OptionValue {
    RED_SANDSTONE;

    public int getMetadata() {
        return this.ordinal();
    }
}
