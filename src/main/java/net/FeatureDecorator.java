/*
 * Decorates a chunk by placing ores first, then on a one-in-five roll generating the held disk
 * feature on the top solid block at a random spot near the chunk position, and finally spawning an
 * effect entity when that position is x 0, z 0.
 */
package net;

public class FeatureDecorator extends ChunkDecorator2 {
    protected Feature2 feature;

    public FeatureDecorator() {
        this.feature = new DiskFeature(Blocks3.FEATURE_BLOCK);
    }

    @Override
    protected void generateFeatures(final Biome biome) {
        final int checkKey = TerrainLayer.getFlag();
        this.placeOreFeatures();
        int nextInt;
        Label_0197: {
            try {
                nextInt = this.random.nextInt(5);
                if (checkKey != 0) {
                    break Label_0197;
                }
                if (nextInt == 0) {
                    // nextInt(16) + 8 gives an offset of 8 to 23 on each axis; a roll of 3 lands
                    // 11 blocks from pos.
                    final int nextInt2 = this.random.nextInt(16) + 8;
                    final int n = this.random.nextInt(16) + 8;
                    this.feature.generate(this.world, this.random, this.world.getTopSolidBlock(this.pos.add(nextInt2, 0, n)));
                }
                nextInt = this.pos.getX();
                if (nextInt != 0) {
                    return;
                }
                nextInt = this.pos.getZ();
            }
            catch (WrappedReportException rethrow) {
                throw rethrow(rethrow);
            }
        }
        // The entity is only spawned for the position at the origin
        if (nextInt == 0) {
            final EffectEntity o = new EffectEntity(this.world);
            // Placed at height 128 above the origin with a random yaw from 0 up to 360 degrees and
            // zero pitch.
            o.setLocationAndAngles(0.0, 128.0, 0.0, this.random.nextFloat() * 360.0f, 0.0f);
            this.world.spawnEntity(o);
        }
    }
    
    private static WrappedReportException rethrow(final WrappedReportException t) {
        return t;
    }
}
