// Stand-in for the host game engine's kinds of the stone slab (not rebuilt here), numbered in order.
package net;

public enum OptionKey {
    STONE,
    SAND,
    WOOD,
    COBBLESTONE,
    BRICK,
    SMOOTHBRICK,
    NETHERBRICK,
    QUARTZ;

    public int getMetadata() {
        return this.ordinal();
    }

    public int c() {
        return this.getMetadata();
    }
}
