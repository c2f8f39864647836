package net;

// Stand-in for the host game engine's stone slab variant (not rebuilt here).
public enum BlockStateValue {
    STONE, SAND, COBBLESTONE, BRICK, SMOOTHBRICK, NETHERBRICK, QUARTZ;

    public int getMetadata() {
        return this.ordinal();
    }

    public String getName() {
        return this.name().toLowerCase();
    }
}
