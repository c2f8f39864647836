/*
 * Chunk2 for an empty world. Queries return constants: zero power and light level, no tile
 * entities, sky height 255 and the default biome. Block, light and entity changes and every
 * lifecycle hook do nothing, so nothing written is kept and needsSaving is always false. Only
 * isValidPosition and createRandom use the chunk's coordinates.
 */
package net;

import com.google.common.base.Predicate;

import java.util.List;
import java.util.Random;

public class VoidWorldProvider extends Chunk2
{
    public VoidWorldProvider(World world, int x, int z)
    {
        super(world, x, z);
    }

    /**
     * True only for this chunk's own coordinates.
     */
    @Override
    public boolean isValidPosition(int x, int z)
    {
        // When Chunk2.flowKeys() is non-null the answer depends only on whether x is odd, and z is
        // ignored.
        if (Chunk2.flowKeys() != null)
        {
            return (x & 1) != 0;
        }
        return x == posX && z == posZ;
    }

    @Override
    public int getPowerLevel(int x, int z)
    {
        return 0;
    }

    @Override
    public void onWorldReset() {}

    @Override
    public void onWorldUnload() {}

    public WorldBlock getBiome(BlockPos pos)
    {
        // Every position reports Blocks2.DEFAULT.
        return Blocks2.DEFAULT;
    }

    @Override
    public void setBlockState(BlockPos pos, BlockState state) {}

    @Override
    public int getSkyHeight(BlockPos pos)
    {
        // Every column reports 255 whatever the position.
        return 255;
    }

    @Override
    public int getLightLevelAt(BlockPos pos)
    {
        return 0;
    }

    @Override
    public int getLightValue(LightType lightType, BlockPos pos)
    {
        // Each light type yields its own default value at every position.
        return lightType.defaultLightValue;
    }

    @Override
    public void onLightChanged(LightType type, BlockPos pos, int value) {}

    @Override
    public int getBlockPower(BlockPos pos, int side)
    {
        return 0;
    }

    @Override
    public void onEntityUpdate(Entity2 entity, int i) {}

    @Override
    public void onWorldInit() {}

    @Override
    public void onTick() {}

    public void onSpawn() {}

    @Override
    public void onEntityAdded(Entity2 entity) {}

    @Override
    public void onEntityRemoved(Entity2 entity) {}

    @Override
    public boolean isLightningAt(BlockPos pos)
    {
        return false;
    }

    @Override
    public AbstractTileEntity getChunkAt(BlockPos pos, TileCreateType mode)
    {
        // Returns null for every position and mode, so callers must handle a missing tile entity.
        return null;
    }

    @Override
    public void onChunkLoad(AbstractTileEntity chunk) {}

    @Override
    public void setChunkData(BlockPos pos, AbstractTileEntity chunk) {}

    @Override
    public void updateNeighbors(BlockPos pos) {}

    /**
     * The given list is left untouched, so entity searches in this chunk find nothing.
     */
    @Override
    public void collectEntities(Entity2 entity, AxisAlignedBB box, List list, Predicate predicate)
    {}

    @Override
    public void collectEntitiesOfClass(Class entityClass, AxisAlignedBB box, List list, Predicate predicate)
    {}

    @Override
    public boolean needsSaving(boolean flag)
    {
        return false;
    }

    /**
     * Creates a random generator seeded from this position and the given value.
     */
    @Override
    public Random createRandom(long seed)
    {
        // The XOR binds looser than the additions, so the whole sum is XORed with seed; at posX =
        // posZ = 0 the seed is world seed ^ seed. The posX terms and posZ * posZ are multiplied as
        // int before widening, so large coordinates wrap around before the long addition.
        return new Random(this.getWorld().getSeed() + (long)(posX * posX * 4987142) + (long)(posX * 5947611) + (long)(posZ * posZ) * 4392871L + (long)(posZ * 389711) ^ seed);
    }

    @Override
    public boolean isSurfaceWorld()
    {
        return true;
    }

    @Override
    public boolean isEmptyBetween(int x, int z)
    {
        // Always true, whatever coordinates are given.
        return true;
    }

}
