/*
 * Scatters up to 64 copies of one stored block state around an origin; setGeneratedBlock must run
 * before generate, which the constructor ensures.
 */
package net;

import java.util.Random;

public class ClusterFeature3 extends Feature2 {
    private BlockClassKind world;
    private BlockState feature;

    public ClusterFeature3(BlockClassKind block, Entity4 type) {
        this.setGeneratedBlock(block, type);
    }

    public void setGeneratedBlock(BlockClassKind block, Entity4 type) {
        this.world = block;
        // The state is the block's default with its age property set to the given type, and every
        // placement reuses it.
        this.feature = block.getDefaultState().withProperty(block.getAgeProperty(), type);
    }

    @Override
    public boolean generate(World worldIn, Random random, BlockPos origin) {
        for(int attempt = 0; attempt < 64; ++attempt) {
            // Each axis offset is the difference of two draws, so x and z fall in -7..7 and y in
            // -3..3, e.g. 5 - 2 = 3.
            BlockPos pos = origin.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            // The y < 255 cap applies only when the provider reports sky light.
            if (worldIn.isAirBlock(pos) && (!worldIn.provider.isSkyLight() || pos.getY() < 255) && this.world.canBlockStay(worldIn, pos, this.feature)) {
                worldIn.setBlockState(pos, this.feature, 2);
            }
        }

        return true;
    }
}
