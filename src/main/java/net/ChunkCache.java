/*
 * Holds a fixed rectangular grid of world chunks around a block range and answers block,
 * tile-entity, light and power queries from that grid. The constructor fetches each chunk from the
 * world once, storing it at its chunk coordinate minus the origin, and every grid lookup below
 * subtracts the same origin. Biome and category queries go straight to the world. Light lookups go
 * through getBlockState and getLight.
 */
package net;

public class ChunkCache implements WorldAccess2
{
    protected int originX;
    protected int originZ;
    protected Chunk2[][] chunks;
    protected boolean ready;
    protected World world;
    
    public ChunkCache(final World world, final BlockPos from, final BlockPos to, final int radius) {
        this.world = world;
        // Shift binds looser than subtraction, so this is (x - radius) >> 4, a floor division by
        // 16 that also holds for negatives: x -5 with radius 8 gives -13 >> 4 = -1.
        this.originX = from.getX() - radius >> 4;
        this.originZ = from.getZ() - radius >> 4;
        final int maxChunkX = to.getX() + radius >> 4;
        final int maxChunkZ = to.getZ() + radius >> 4;
        // The grid spans both padded corners inclusively: origin chunk -1 and max chunk 1 give a
        // width of 3.
        this.chunks = new Chunk2[maxChunkX - this.originX + 1][maxChunkZ - this.originZ + 1];
        this.ready = true;
        for (int i = this.originX; i <= maxChunkX; ++i) {
            for (int j = this.originZ; j <= maxChunkZ; ++j) {
                this.chunks[i - this.originX][j - this.originZ] = this.world.getChunk(i, j);
            }
        }
        // Only the unpadded from..to chunks are checked, so ready stays true only when each of
        // them is null or empty between the two Y bounds.
        for (int i = from.getX() >> 4; i <= to.getX() >> 4; ++i) {
            for (int k = from.getZ() >> 4; k <= to.getZ() >> 4; ++k) {
                final Chunk2 chunk = this.chunks[i - this.originX][k - this.originZ];
                if (chunk != null && !chunk.isEmptyBetween(from.getY(), to.getY())) {
                    this.ready = false;
                }
            }
        }
    }
    
    @Override
    public boolean isReady() {
        return this.ready;
    }
    
    @Override
    public AbstractTileEntity getTileEntity(final BlockPos pos) {
        // Unlike getBlockState there is no bounds or null check, so pos must fall in a non-null
        // chunk of the grid.
        final int chunkX = (pos.getX() >> 4) - this.originX;
        final int chunkZ = (pos.getZ() >> 4) - this.originZ;
        return this.chunks[chunkX][chunkZ].getTileEntity(pos, TileCreateType.IMMEDIATE);
    }
    
    @Override
    public int getCombinedLight(final BlockPos pos, final int minBlockLight) {
        final int skyLight = this.getLightWithNeighbors(LightType.SKY, pos);
        int blockLight = this.getLightWithNeighbors(LightType.BLOCK, pos);
        // Block light is raised to at least minBlockLight before packing.
        if (blockLight < minBlockLight) {
            blockLight = minBlockLight;
        }
        // Sky light goes at bit 20 and block light at bit 4: sky 15, block 3 with minimum 5 gives
        // (15 << 20) | (5 << 4) = 15728720.
        return (skyLight << 20) | blockLight << 4;
    }
    
    @Override
    public BlockState getBlockState(final BlockPos pos) {
        // Positions outside height 0..255, outside the grid, or in a null chunk read as default
        // air, so callers may query past the cached area.
        if (pos.getY() >= 0 && pos.getY() < 256) {
            final int chunkX = (pos.getX() >> 4) - this.originX;
            final int chunkZ = (pos.getZ() >> 4) - this.originZ;
            if (chunkX >= 0 && chunkX < this.chunks.length && chunkZ >= 0) {
                if (chunkZ < this.chunks[chunkX].length) {
                    final Chunk2 chunk = this.chunks[chunkX][chunkZ];
                    if (chunk != null) {
                        return chunk.getBlockState(pos);
                    }
                }
            }
        }
        return Blocks3.AIR.getDefaultState();
    }
    
    @Override
    public Biome getBiome(final BlockPos pos) {
        return this.world.getBiome(pos);
    }
    
    // Blocks that take their light from neighbours report the brightest adjacent value.
    private int getLightWithNeighbors(final LightType lightType, final BlockPos pos) {
        if (lightType == LightType.SKY && this.world.provider.isSkyLight()) {
            return 0;
        }
        if (pos.getY() >= 0 && pos.getY() < 256) {
            // Such a block takes the brightest neighbour over all Direction2 values, stopping
            // early once it reaches 15.
            if (this.getBlockState(pos).getBlock().usesNeighborLight()) {
                final Direction2[] values = Direction2.values();
                final int length = values.length;
                int max = 0;
                for (int i = 0; i < length; ++i) {
                    final int light = this.getLight(lightType, pos.offset(values[i]));
                    if (light > max) {
                        max = light;
                    }
                    if (max >= 15) {
                        return max;
                    }
                }
                return max;
            }
            // Other blocks read their own chunk, which must lie inside the grid since there is no
            // bounds check.
            final int chunkX = (pos.getX() >> 4) - this.originX;
            return this.chunks[chunkX][(pos.getZ() >> 4) - this.originZ].getLight(lightType, pos);
        }
        return lightType.defaultLightValue;
    }
    
    @Override
    public boolean isAirBlock(final BlockPos pos) {
        return this.getBlockState(pos).getBlock().getMaterial() == Material3.AIR;
    }
    
    public int getLight(final LightType lightType, final BlockPos pos) {
        // Only height is checked; x and z must lie inside the grid, and positions outside 0..255
        // get the light type's default.
        if (pos.getY() >= 0 && pos.getY() < 256) {
            final int originX = this.originX;
            return this.chunks[(pos.getX() >> 4) - originX][(pos.getZ() >> 4) - this.originZ].getLight(lightType, pos);
        }
        return lightType.defaultLightValue;
    }
    
    @Override
    public int getStrongPower(final BlockPos pos, final Direction2 facing) {
        final BlockState state = this.getBlockState(pos);
        // The cache itself is passed as the world view, so the block's power logic reads neighbour
        // states through getBlockState here.
        return state.getBlock().getStrongPower(this, pos, state, facing);
    }
    
    @Override
    public Category2 getCategory() {
        return this.world.getCategory();
    }
}
