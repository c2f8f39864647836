/*
 * Never passable. Its cost is a biome color at the position: the provider's color for swamps when
 * a provider exists, otherwise the biome's grass color.
 */
package net;

class DeferredResolver implements TravelCost {
    @Override
    public boolean isPassable() {
        return false;
    }

    @Override
    public int computeCost(WorldAccess2 world, BlockPos blockPos) {
        Biome biome = ColorUtil2.getBiome(world, blockPos);
        return ColorUtil2.getColorProvider() != null && biome == Biome.SWAMP ? ColorUtil2.getColorProvider().getColor(biome, blockPos) : biome.getGrassColorAt(blockPos);
    }
}
