package net;

// Stand-in for the host game engine's biome color resolver: a color at a position, and whether it is passed on (not rebuilt here).
public interface TravelCost {
    boolean isPassable();

    int computeCost(WorldAccess2 world, BlockPos pos);
}
