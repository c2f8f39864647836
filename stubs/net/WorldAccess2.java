// Stand-in for the host game engine's read access to blocks by position (the world and the project's ChunkCache
// implement it).
package net;

public interface WorldAccess2 {
    boolean isReady();

    AbstractTileEntity getTileEntity(BlockPos pos);

    int getCombinedLight(BlockPos pos, int minBlockLight);

    BlockState getBlockState(BlockPos pos);

    Biome getBiome(BlockPos pos);

    boolean isAirBlock(BlockPos pos);

    int getStrongPower(BlockPos pos, Direction2 side);

    Category2 getCategory();

    default BlockState getState(final BlockPos pos) {
        return this.getBlockState(pos);
    }

    default AbstractTileEntity getTile(final BlockPos pos) {
        return this.getTileEntity(pos);
    }

    default Category2 getProvider() {
        return this.getCategory();
    }
}
