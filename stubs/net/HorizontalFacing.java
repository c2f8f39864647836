package net;

// Stand-in for the host game engine's rail shape (not rebuilt here).
public enum HorizontalFacing {
    NORTH_SOUTH, EAST_WEST, ASCENDING_EAST, ASCENDING_WEST, ASCENDING_NORTH, ASCENDING_SOUTH, SOUTH_EAST, SOUTH_WEST, NORTH_WEST, NORTH_EAST;

    public int getMetadata() {
        return this.ordinal();
    }

    public String getName() {
        return this.name().toLowerCase();
    }

    public boolean isAscending() {
        return this.name().startsWith("ASCENDING_");
    }
}
