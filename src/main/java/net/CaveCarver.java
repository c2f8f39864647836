/*
 * Carves winding tunnels and round rooms into the block states of one chunk. generate draws, from
 * the shared random, how many cave starting points a source chunk gets, and each start may get a
 * room through addTunnel and one or more tunnels through carveTunnel. carveTunnel walks a path
 * step by step with its own seeded Random, steering with decaying random turns, and splits once
 * into two thinner branches. At each step that reaches the target chunk it clears an ellipsoid,
 * unless water lies near it. canCarveBetween decides which blocks may be replaced, given the block
 * above.
 */
package net;

import com.google.common.base.Objects;

import java.util.Random;

public class CaveCarver extends CarverBase
{
    /**
     * Makes a round room with a radius factor between 1 and 7. A step of -1 makes carveTunnel
     * carve it once at the middle of its length, and a yScale of 0.5 makes it half as tall as it
     * is wide.
     */
    protected void addTunnel(long seed, int chunkX, int chunkZ, IndexedStateMap stateMap, double x, double y, double z)
    {
        carveTunnel(seed, chunkX, chunkZ, stateMap, x, y, z, 1.0F + this.random.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
    }

    /**
     * Facing is the yaw and elevation the pitch, in radians; step1 counts from the start toward
     * step2. The path depends only on the seed and start values, not on which chunk is being
     * filled.
     */
    protected void carveTunnel(long seed, int chunkX, int chunkZ, IndexedStateMap stateMap, double x, double y, double z, float radius2, float facing, float elevation, int step1, int step2, double yScale)
    {
        // Centre of the target chunk in block coordinates; for example chunkX 2 gives 40.
        double centerX = (double)(chunkX * 16 + 8);
        double centerZ = (double)(chunkZ * 16 + 8);
        float yawChange = 0.0F;
        float pitchChange = 0.0F;
        Random random = new Random(seed);

        if (step2 <= 0)
        {
            // A non-positive step2 asks for a generated length. With range 8, i is 112 and step2
            // falls in 85..112. range must be at least 2, since nextInt(0) throws
            // IllegalArgumentException.
            int i = this.range * 16 - 16;
            step2 = i - random.nextInt(i / 4);
        }

        int k = 0;

        // A step of -1 marks a single round room carved at the middle of the tunnel
        if (step1 == -1)
        {
            step1 = step2 / 2;
            k = 1;
        }

        // Branch step; for step2 100 it lies in 25..74.
        int l = random.nextInt(step2 / 2) + step2 / 4;

        // One tunnel in six keeps its pitch longer (0.92 damping instead of 0.7), so it can climb
        // or drop farther.
        for (boolean flag = random.nextInt(6) == 0; step1 < step2; ++step1)
        {
            // The radius follows a sine over the length, so the tunnel is thin at both ends and
            // widest halfway: radius2 3 gives 4.5 at the middle step.
            double d0 = 1.5D + (double)(MathUtils.sin((float)step1 * (float)Math.PI / (float)step2) * radius2 * 1.0F);
            double d1 = d0 * yScale;
            float f = MathUtils.cos(elevation);
            float f1 = MathUtils.sin(elevation);
            // Each step advances one block along the current yaw and pitch.
            x += (double)(MathUtils.cos(facing) * f);
            y += (double)f1;
            z += (double)(MathUtils.sin(facing) * f);

            if (flag)
            {
                elevation *= 0.92F;
            }
            else
            {
                elevation *= 0.7F;
            }

            // The turn rates are applied before they decay and gain fresh random change, so each
            // turn carries over several steps.
            elevation += pitchChange * 0.1F;
            facing += yawChange * 0.1F;
            pitchChange *= 0.9F;
            yawChange *= 0.75F;
            pitchChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
            yawChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;

            // Split into two branches at the chosen step
            if (k == 0 && step1 == l && radius2 > 1.0F && step2 > 0)
            {
                // Both branches resume at this step with the same end, at right angles to the
                // current heading, with radius 0.5 to 1 and a third of the pitch. The return ends
                // this tunnel, which carries on only through its branches; rooms never split.
                this.carveTunnel(random.nextLong(), chunkX, chunkZ, stateMap, x, y, z, random.nextFloat() * 0.5F + 0.5F, facing - ((float)Math.PI / 2F), elevation / 3.0F, step1, step2, 1.0D);
                this.carveTunnel(random.nextLong(), chunkX, chunkZ, stateMap, x, y, z, random.nextFloat() * 0.5F + 0.5F, facing + ((float)Math.PI / 2F), elevation / 3.0F, step1, step2, 1.0D);
                return;
            }

            // Tunnels skip carving on about one step in four, while rooms always carve.
            if (k != 0 || random.nextInt(4) != 0)
            {
                double d2 = x - centerX;
                double d3 = z - centerZ;
                double d4 = (double)(step2 - step1);
                double d5 = (double)(radius2 + 2.0F + 16.0F);

                // Stops the whole tunnel once it can no longer reach the chunk even with all
                // remaining steps. With radius2 2 and 10 steps left, the squared distance may be
                // at most 400 + 100, about 22.4 blocks.
                if (d2 * d2 + d3 * d3 - d4 * d4 > d5 * d5)
                {
                    return;
                }

                // The step is too far to touch the chunk, but later steps may be closer, so the
                // walk goes on.
                if (x < centerX - 16.0D - d0 * 2.0D || z < centerZ - 16.0D - d0 * 2.0D || x > centerX + 16.0D + d0 * 2.0D || z > centerZ + 16.0D + d0 * 2.0D)
                {
                    continue;
                }

                // Bounds in chunk-local coordinates with a one-block margin, then clamped to the
                // chunk and to heights 1..248.
                int i2 = MathUtils.floor(x - d0) - chunkX * 16 - 1;
                int j2 = MathUtils.floor(x + d0) - chunkX * 16 + 1;
                int k2 = MathUtils.floor(y - d1) - 1;
                int l2 = MathUtils.floor(y + d1) + 1;
                int i1 = MathUtils.floor(z - d0) - chunkZ * 16 - 1;
                int j1 = MathUtils.floor(z + d0) - chunkZ * 16 + 1;

                if (i2 < 0)
                {
                    i2 = 0;
                }

                if (j2 > 16)
                {
                    j2 = 16;
                }

                if (k2 < 1)
                {
                    k2 = 1;
                }

                if (l2 > 248)
                {
                    l2 = 248;
                }

                if (i1 < 0)
                {
                    i1 = 0;
                }

                if (j1 > 16)
                {
                    j1 = 16;
                }

                boolean flag2 = false;

                // Look for water on the border of the area; only the border cells are scanned in full
                for (int k1 = i2; !flag2 && k1 < j2; ++k1)
                {
                    for (int l1 = i1; !flag2 && l1 < j1; ++l1)
                    {
                        for (int i3 = l2 + 1; !flag2 && i3 >= k2 - 1; --i3)
                        {
                            if (i3 >= 0 && i3 < 256)
                            {
                                BlockState global = stateMap.getStateAt(k1, i3, l1);

                                if (global.getBlock() == Blocks2.WATER || global.getBlock() == Blocks2.FLOWING_WATER)
                                {
                                    flag2 = true;
                                }

                                // For inner columns this jumps straight to the layer below, so
                                // only the top and bottom layers are tested there.
                                if (i3 != k2 - 1 && k1 != i2 && k1 != j2 - 1 && l1 != i1 && l1 != j1 - 1)
                                {
                                    i3 = k2;
                                }
                            }
                        }
                    }
                }

                // Water anywhere found cancels carving for this whole step.
                if (!flag2)
                {
                    MutablePos locationRicher = new MutablePos();

                    for (int j3 = i2; j3 < j2; ++j3)
                    {
                        // Horizontal offsets are divided by the radius, so the ellipsoid becomes a
                        // unit sphere test.
                        double d6 = ((double)(j3 + chunkX * 16) + 0.5D - x) / d0;

                        for (int k3 = i1; k3 < j1; ++k3)
                        {
                            double d7 = ((double)(k3 + chunkZ * 16) + 0.5D - z) / d0;
                            boolean flag1 = false;

                            if (d6 * d6 + d7 * d7 < 1.0D)
                            {
                                // The cell written is l3 while its height term uses l3 - 1. The d8
                                // > -0.7 limit cuts off the bottom of the sphere and flattens the
                                // floor.
                                for (int l3 = l2; l3 > k2; --l3)
                                {
                                    double d8 = ((double)(l3 - 1) + 0.5D - y) / d1;

                                    if (d8 > -0.7D && d6 * d6 + d8 * d8 + d7 * d7 < 1.0D)
                                    {
                                        BlockState global1 = stateMap.getStateAt(j3, l3, k3);
                                        // Guava's firstNonNull puts air in place of a missing
                                        // block above.
                                        BlockState state = (BlockState) Objects.firstNonNull(stateMap.getStateAt(j3, l3 + 1, k3), Blocks2.AIR.getDefaultState());

                                        // flag1 remembers grass or mycelium met higher in this
                                        // column, for the dirt fix below.
                                        if (global1.getBlock() == Blocks2.GRASS || global1.getBlock() == Blocks2.MYCELIUM)
                                        {
                                            flag1 = true;
                                        }

                                        if (canCarveBetween(global1, state))
                                        {
                                            // Cells whose height term is below 10 are filled with
                                            // lava instead of air.
                                            if (l3 - 1 < 10)
                                            {
                                                stateMap.setStateAt(j3, l3, k3, Blocks2.LAVA.getDefaultState());
                                            }
                                            else
                                            {
                                                stateMap.setStateAt(j3, l3, k3, Blocks2.AIR.getDefaultState());

                                                // Sand left hanging over the new gap becomes
                                                // sandstone of the same colour.
                                                if (state.getBlock() == Blocks2.SAND)
                                                {
                                                    if (state.getValue(DyedSandBlock.VARIANT) == SandVariant.RED_SAND)
                                                    {
                                                        stateMap.setStateAt(j3, l3 + 1, k3, Blocks2.RED_SANDSTONE.getDefaultState());
                                                    }
                                                    else
                                                    {
                                                        stateMap.setStateAt(j3, l3 + 1, k3, Blocks2.SANDSTONE.getDefaultState());
                                                    }
                                                }

                                                // Surface cover was carved away; give the dirt below the biome's top block
                                                if (flag1 && stateMap.getStateAt(j3, l3 - 1, k3).getBlock() == Blocks2.DIRT)
                                                {
                                                    locationRicher.setPosition(j3 + chunkX * 16, 0, k3 + chunkZ * 16);
                                                    // The biome is looked up at world coordinates, with
                                                    // height 0.
                                                    stateMap.setStateAt(j3, l3 - 1, k3, this.world.getBiome(locationRicher).topBlock.getBlock().getDefaultState());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A room carves only once, at the first step that passes the checks, then
                    // stops.
                    if (k != 0)
                    {
                        break;
                    }
                }
            }
        }
    }

    /**
     * True for stone, dirt, grass, both clays, both sandstones, mycelium and snow layers. Sand and
     * gravel count only when the block above is not water material, and every other block is
     * false.
     */
    protected boolean canCarveBetween(BlockState current, BlockState above)
    {
        if (current.getBlock() == Blocks2.STONE)
        {
            return true;
        }
        else if (current.getBlock() == Blocks2.DIRT)
        {
            return true;
        }
        else if (current.getBlock() == Blocks2.GRASS)
        {
            return true;
        }
        else if (current.getBlock() == Blocks2.HARDENED_CLAY)
        {
            return true;
        }
        else if (current.getBlock() == Blocks2.STAINED_HARDENED_CLAY)
        {
            return true;
        }
        else if (current.getBlock() == Blocks2.SANDSTONE)
        {
            return true;
        }
        else if (current.getBlock() == Blocks2.RED_SANDSTONE)
        {
            return true;
        }
        else if (current.getBlock() != Blocks2.MYCELIUM && current.getBlock() != Blocks2.SNOW_LAYER)
        {
            if (current.getBlock() != Blocks2.SAND && current.getBlock() != Blocks2.GRAVEL)
            {
                return false;
            }
            else
            {
                return above.getBlock().getMaterial() != Material3.WATER;
            }
        }
        else
        {
            return true;
        }
    }

    @Override
    protected void generate(World world, int sourceChunkX, int sourceChunkZ, int chunkX, int chunkZ, IndexedStateMap stateMap)
    {
        // Three nested draws bias the count toward small values within 0..14, and six of seven
        // source chunks get none at all.
        int i = random.nextInt(random.nextInt(random.nextInt(15) + 1) + 1);

        if (random.nextInt(7) != 0)
        {
            i = 0;
        }

        for (int j = 0; j < i; ++j)
        {
            double d0 = (double)(sourceChunkX * 16 + random.nextInt(16));
            // Start height in 0..126, biased low by the nested draw.
            double d1 = (double)(random.nextInt(random.nextInt(120) + 8));
            double d2 = (double)(sourceChunkZ * 16 + random.nextInt(16));
            int k = 1;

            // One start in four gets a room plus up to three extra tunnels.
            if (random.nextInt(4) == 0)
            {
                this.addTunnel(random.nextLong(), chunkX, chunkZ, stateMap, d0, d1, d2);
                k += random.nextInt(4);
            }

            for (int l = 0; l < k; ++l)
            {
                // Yaw covers a full circle, pitch stays within ±0.125 radians, and the width
                // factor lies in 0..3. One tunnel in ten is widened by a factor of 1 to 4.
                float f = random.nextFloat() * ((float)Math.PI * 2F);
                float f1 = (random.nextFloat() - 0.5F) * 2.0F / 8.0F;
                float f2 = random.nextFloat() * 2.0F + random.nextFloat();

                if (random.nextInt(10) == 0)
                {
                    f2 *= random.nextFloat() * random.nextFloat() * 3.0F + 1.0F;
                }

                // step1 and step2 of 0 let carveTunnel choose its own length.
                this.carveTunnel(random.nextLong(), chunkX, chunkZ, stateMap, d0, d1, d2, f2, f, f1, 0, 0, 1.0D);
            }
        }
    }
}
