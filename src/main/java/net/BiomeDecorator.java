/*
 * Biome with sand for both top and filler blocks and an empty creature spawn list, which sets
 * fixed lake, dungeon, mushroom and boulder counts on its surface builder and may add a sand pond
 * after the normal surface pass.
 */
package net;

import java.util.Random;

public class BiomeDecorator extends Biome {
    public BiomeDecorator(int n) {
        super(n);
        this.creatureSpawns.clear();
        this.topBlock = Blocks2.sand.getDefaultState();
        this.fillerBlock = Blocks2.sand.getDefaultState();
        this.surfaceBuilder.waterLakeCount = -999;
        this.surfaceBuilder.dungeonCount = 2;
        this.surfaceBuilder.mushroomCount = 10;
        this.surfaceBuilder.boulderCount = 50;
        this.creatureSpawns.clear();
    }

    @Override
    public void buildSurface(World iBlockAccess, Random random, BlockPos blockPos) {
        int n = TerrainLayer.getMode();
        super.buildSurface(iBlockAccess, random, blockPos);
        // With a non-zero mode only a roll of 0 out of 1000 places a pond, and the x offset is
        // then rerolled to 8..23; with mode zero the 0..999 roll itself is the x offset.
        int n2 = random.nextInt(1000);
        if (n != 0) {
            if (n2 != 0) return;
            n2 = random.nextInt(16) + 8;
        }
        // The pond goes one block below the top position found at the offset, with z always 8..23.
        BlockPos blockPos2 = iBlockAccess.getTopPosition(blockPos.add(n2, 0, random.nextInt(16) + 8)).down();
        SandPondFeature sandPondFeature = new SandPondFeature();
        sandPondFeature.place(iBlockAccess, random, blockPos2);
    }
}
