/*
 * Carves a randomly wandering tunnel into the block states of one chunk. generate draws a start
 * point, heading, tilt and size from the inherited random and hands them to addTunnel. addTunnel
 * seeds its own Random from the given seed and moves the tunnel centre forward one unit per step.
 * At each step it carves an ellipsoid, clipped to the chunk, unless water lies in that box. The
 * widthScales array is instance state that each addTunnel call refills before carving reads it.
 */
package net;

import java.util.Random;

public class CaveGenerator extends CarverBase {
    /**
     * Squared per-layer width factors in [1, 4), indexed by block layer; only the first 256
     * entries are filled and read.
     */
    private float[] widthScales = new float[1024];

    protected void addTunnel(long seed, int originChunkX, int originChunkZ, IndexedStateMap writer, double tunnelX, double tunnelY, double tunnelZ, float radius, float yaw, float pitch, int step, int routeLength, double verticalStretch) {
        Random rand = new Random(seed);
        double centerX = originChunkX * 16 + 8;
        double centerZ = originChunkZ * 16 + 8;
        float yawChange = 0.0F;
        float pitchChange = 0.0F;
        if (routeLength <= 0) {
            // With range 8, maxLength is 112, so the route is 112 minus 0..27 steps, i.e. 85 to
            // 112.
            int maxLength = this.range * 16 - 16;
            routeLength = maxLength - rand.nextInt(maxLength / 4);
        }

        // a step of -1 starts a room in the middle of the route
        boolean isRoom = false;
        if (step == -1) {
            step = routeLength / 2;
            isRoom = true;
        }

        float widthScale = 1.0F;

        for (int layer = 0; layer < 256; layer++) {
            if (layer == 0 || rand.nextInt(3) == 0) {
                // Layer 0 always rolls a new factor, and later layers reroll with a one-in-three
                // chance, so runs of layers share one width.
                widthScale = 1.0F + rand.nextFloat() * rand.nextFloat() * 1.0F;
            }

            this.widthScales[layer] = widthScale * widthScale;
        }

        for (; step < routeLength; ++step) {
            // The sine argument climbs from 0 toward pi along the route, so the radius swells
            // mid-route. With radius 3, it is 1.5 at the ends and 4.5 at the middle.
            double baseRadius = 1.5D + MathUtils.sin(step * 3.1415927F / routeLength) * radius * 1.0F;
            double baseHeight = baseRadius * verticalStretch;
            double horizontalRadius = baseRadius * (rand.nextFloat() * 0.25D + 0.75D);
            double verticalRadius = baseHeight * (rand.nextFloat() * 0.25D + 0.75D);
            float cosPitch = MathUtils.cos(pitch);
            float sinPitch = MathUtils.sin(pitch);
            tunnelX += MathUtils.cos(yaw) * cosPitch;
            tunnelY += sinPitch;
            tunnelZ += MathUtils.sin(yaw) * cosPitch;
            // Pitch decays by 0.7 each step, so the tunnel flattens unless pitchChange keeps
            // pushing it.
            pitch = pitch * 0.7F + pitchChange * 0.05F;
            yaw += yawChange * 0.05F;
            pitchChange *= 0.8F;
            yawChange *= 0.5F;
            pitchChange += (rand.nextFloat() - rand.nextFloat()) * rand.nextFloat() * 2.0F;
            yawChange += (rand.nextFloat() - rand.nextFloat()) * rand.nextFloat() * 4.0F;
            // Outside rooms, about one step in four moves the centre without carving.
            if (!isRoom && rand.nextInt(4) == 0) {
                continue;
            }

            double offsetX = tunnelX - centerX;
            double offsetZ = tunnelZ - centerZ;
            double remaining = routeLength - step;
            double maxDistance = radius + 2.0F + 16.0F;
            // the tunnel can no longer reach this chunk
            if (offsetX * offsetX + offsetZ * offsetZ - remaining * remaining > maxDistance * maxDistance) {
                return;
            }

            // These four checks skip steps whose centre lies beyond the chunk plus a margin of two
            // radii.
            if (tunnelX < centerX - 16.0D - horizontalRadius * 2.0D) {
                continue;
            }

            if (tunnelZ < centerZ - 16.0D - horizontalRadius * 2.0D) {
                continue;
            }

            if (tunnelX > centerX + 16.0D + horizontalRadius * 2.0D) {
                continue;
            }

            if (tunnelZ > centerZ + 16.0D + horizontalRadius * 2.0D) {
                continue;
            }

            int minX = MathUtils.floor(tunnelX - horizontalRadius) - originChunkX * 16 - 1;
            int maxX = MathUtils.floor(tunnelX + horizontalRadius) - originChunkX * 16 + 1;
            int minY = MathUtils.floor(tunnelY - verticalRadius) - 1;
            int maxY = MathUtils.floor(tunnelY + verticalRadius) + 1;
            int minZ = MathUtils.floor(tunnelZ - horizontalRadius) - originChunkZ * 16 - 1;
            int maxZ = MathUtils.floor(tunnelZ + horizontalRadius) - originChunkZ * 16 + 1;
            // Clamp to local chunk columns 0..16 (exclusive upper) and layers 1..248.
            if (minX < 0) {
                minX = 0;
            }
            if (maxX > 16) {
                maxX = 16;
            }
            if (minY < 1) {
                minY = 1;
            }
            if (maxY > 248) {
                maxY = 248;
            }
            if (minZ < 0) {
                minZ = 0;
            }
            if (maxZ > 16) {
                maxZ = 16;
            }

            // look for water in the box before carving; only its shell is scanned
            boolean hitWater = false;
            for (int x = minX; !hitWater && x < maxX; ++x) {
                for (int z = minZ; !hitWater && z < maxZ; ++z) {
                    // Interior columns jump from the top layer straight to minY − 1 through the
                    // assignment below, so only the top and bottom layers are read there. Edge
                    // columns are read in full.
                    for (int y = maxY + 1; !hitWater && y >= minY - 1; --y) {
                        if (y >= 0 && y < 256) {
                            BlockState state = writer.getStateAt(x, y, z);
                            if (state.getBlock() == Blocks2.flowingWater || state.getBlock() == Blocks2.water) {
                                hitWater = true;
                            }

                            if (y != minY - 1 && x != minX && x != maxX - 1 && z != minZ && z != maxZ - 1) {
                                y = minY;
                            }
                        }
                    }
                }
            }

            if (!hitWater) {
                MutablePos pos = new MutablePos();

                for (int x = minX; x < maxX; ++x) {
                    // The horizontal offset of the block centre is measured in units of
                    // horizontalRadius.
                    double dx = (x + originChunkX * 16 + 0.5D - tunnelX) / horizontalRadius;

                    for (int z = minZ; z < maxZ; ++z) {
                        double dz = (z + originChunkZ * 16 + 0.5D - tunnelZ) / horizontalRadius;
                        boolean foundTop = false;
                        if (dx * dx + dz * dz < 1.0D) {
                            for (int y = maxY; y > minY; --y) {
                                double dy = (y - 1 + 0.5D - tunnelY) / verticalRadius;
                                // Layer y − 1 is tested; its width factor narrows the slice and
                                // dividing dy² by 6 stretches it vertically. Example: 0.2·2 +
                                // 1.5²/6 = 0.775 < 1, so the block is carved.
                                if ((dx * dx + dz * dz) * this.widthScales[y - 1] + dy * dy / 6.0D < 1.0D) {
                                    BlockState state = writer.getStateAt(x, y, z);
                                    if (state.getBlock() == Blocks2.grass) {
                                        foundTop = true;
                                    }

                                    if (state.getBlock() == Blocks2.stone || state.getBlock() == Blocks2.dirt || state.getBlock() == Blocks2.grass) {
                                        // Blocks whose tested layer is below 10 become lava
                                        // instead of air.
                                        if (y - 1 < 10) {
                                            writer.setStateAt(x, y, z, Blocks2.lava.getDefaultState());
                                        } else {
                                            writer.setStateAt(x, y, z, Blocks2.air.getDefaultState());
                                            // restore the surface block on the exposed floor
                                            if (foundTop && writer.getStateAt(x, y - 1, z).getBlock() == Blocks2.dirt) {
                                                // The biome is looked up at world x/z with y 0.
                                                pos.setPosition(x + originChunkX * 16, 0, z + originChunkZ * 16);
                                                writer.setStateAt(x, y - 1, z, this.world.getBiome(pos).topBlock);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // a room is carved only once
                if (isRoom) {
                    return;
                }
            }
        }
    }

    @Override
    protected void generate(World world, int originChunkX, int originChunkZ, int sourceChunkX, int sourceChunkZ, IndexedStateMap writer) {
        String[] strings = CarverBase.getStrings();
        int startXValue = random.nextInt(50);
        if (strings == null) {
            // When strings is null, only a 1-in-50 draw continues, and x becomes a random column
            // of this chunk.
            if (startXValue != 0) {
                return;
            }
            startXValue = originChunkX * 16 + random.nextInt(16);
        }
        double startX = startXValue;
        // The inner bound is 8..47, so startY falls between 20 and 66.
        double startY = random.nextInt(random.nextInt(40) + 8) + 20;
        double startZ = (originChunkZ * 16) + random.nextInt(16);
        int count = 1;
        for (int i = 0; i < count; ++i) {
            float yaw = random.nextFloat() * 3.1415927F * 2.0F;
            // Pitch lies in (−0.25, 0.25).
            float pitch = ((random.nextFloat() - 0.5F) * 2.0F) / 8.0F;
            // Radius lies in [0, 6).
            float radius = (random.nextFloat() * 2.0F + random.nextFloat()) * 2.0F;
            // A step of 0 and a routeLength of 0 make addTunnel derive its own length from range;
            // 3.0 is the vertical stretch.
            addTunnel(random.nextLong(), sourceChunkX, sourceChunkZ, writer, startX, startY, startZ, radius, yaw, pitch, 0, 0, 3.0D);
        }
    }
}
