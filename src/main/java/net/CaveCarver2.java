/*
 * Carves cave tunnels and rooms into one chunk's block map by walking a point forward step by step
 * and hollowing an ellipsoid around it at each step. generate decides from the shared rng field
 * how many cave systems start in the source chunk. Each system gets an optional room via carve and
 * one or more tunnels via carveTunnel, and each call receives its own seed from rng. carveTunnel
 * keeps its own seeded Random, so the same seed always gives the same path, and a tunnel may
 * recurse once into two branches.
 */
package net;

import java.util.Random;

public class CaveCarver2 extends CarverBase {

    // Carves a room: a single step taken from the middle of a tunnel
    protected void carve(long seed, int chunkX, int chunkZ, IndexedStateMap blockArray, double startX, double startY,
            double startZ) {
        // Radius is drawn in [1, 7). Index -1 puts carveTunnel in room mode, length -1 asks for a
        // random length, and yScale 0.5 halves the vertical size.
        carveTunnel(seed, chunkX, chunkZ, blockArray, startX, startY, startZ, 1.0F + rng.nextFloat() * 6F, 0.0F, 0.0F,
                -1, -1, 0.5D);
    }

    protected void carveTunnel(long seed, int chunkX, int chunkZ, IndexedStateMap chunkArray,
            double startX, double startY, double startZ,
            float radius,
            // Starting yaw (side to side)
            float frontYaw,
            // Starting pitch (up/down)
            float frontPitch, int index, int length, double yScale) {
        // The block-space centre of the chunk being filled; the reach tests below measure from it.
        double centerX = chunkX * 16 + 8;
        double centerZ = chunkZ * 16 + 8;

        float secondYaw = 0.0F; // Rate at which the yaw changes
        float secondPitch = 0.0F; // Rate at which the pitch changes
        // The Random is local and seeded, so replaying a seed rebuilds the same path whatever the
        // shared rng has done.
        Random rand = new Random(seed);

        // Pick a random length when none is given
        boolean useSimpleLength = length <= 0;
        if (useSimpleLength) {
            // With chunkRadius 8 this gives maxLength 112 and a length in [85, 112]. maxLength / 4
            // must be positive or nextInt throws.
            int maxLength = chunkRadius * 16 - 16;
            length = maxLength - rand.nextInt(maxLength / 4);
        }

        boolean combined = false; // Set for a room, which is carved in one step and then stops
        // Without a start index, start from the middle of the length:
        if (index == -1) {
            index = length / 2;
            combined = true;
        }

        // Step at which the tunnel splits into two branches
        int bigsection = rand.nextInt(length / 2) + length / 4;
        // One tunnel in six keeps its pitch longer (decay 0.92 instead of 0.7), so it climbs or
        // drops further.
        boolean wide = rand.nextInt(6) == 0;

        for (; index < length; ++index) {
            // The cross-section radius is 1.5 at both ends and swells by radius at mid-length. For
            // example, radius 4 gives 1.5 + 4 = 5.5 at index = length / 2.
            double realYChunkSize = (1.5D + MathUtils.sin(index * (float) Math.PI / length) * radius * 1.0F);
            double ychunksize = realYChunkSize * yScale;
            float horizontalMotion = MathUtils.cos(frontPitch);
            float verticalMotion = MathUtils.sin(frontPitch);
            // Move in the direction we're facing:
            startX += MathUtils.cos(frontYaw) * horizontalMotion;
            startY += verticalMotion;
            startZ += MathUtils.sin(frontYaw) * horizontalMotion;

            if (wide) {
                frontPitch *= 0.92F;
            } else {
                frontPitch *= 0.7F;
            }

            // Yaw and pitch drift by their rates, the rates decay, and then they take a random
            // kick, so the path bends smoothly rather than jittering.
            frontPitch += secondPitch * 0.1F;
            frontYaw += secondYaw * 0.1F;
            secondPitch *= 0.9F;
            secondYaw *= 0.75F;
            secondPitch += (rand.nextFloat() - rand.nextFloat()) * rand.nextFloat() * 2.0F;
            secondYaw += (rand.nextFloat() - rand.nextFloat()) * rand.nextFloat() * 4.0F;
            // A split spawns two thinner tunnels (radius 0.5 to 1) turned 90 degrees left and
            // right with a third of the pitch. They continue from this index to the same length,
            // and the parent stops.
            if (!combined && index == bigsection && radius > 1.0F) // Start a branch?
            {
                carveTunnel(rand.nextLong(), chunkX, chunkZ, chunkArray, startX, startY, startZ, rand.nextFloat()
                        * 0.5F + 0.5F, frontYaw - ((float) Math.PI / 2F), frontPitch / 3F, index, length, 1.0D);
                carveTunnel(rand.nextLong(), chunkX, chunkZ, chunkArray, startX, startY, startZ, rand.nextFloat()
                        * 0.5F + 0.5F, frontYaw + ((float) Math.PI / 2F), frontPitch / 3F, index, length, 1.0D);
                return;
            }
            // Outside room mode about one step in four carves nothing, though the walk still
            // advances.
            if (combined || rand.nextInt(4) != 0) {
                double dx = startX - centerX;
                double dz = startZ - centerZ;
                double dl = length - index;
                double ld = radius + 2.0F + 16F;
                // If the horizontal distance from the chunk centre, reduced by the steps left,
                // still exceeds radius + 18, the tunnel can never return, so the rest is
                // abandoned.
                if ((dx * dx + dz * dz - dl * dl) > ld * ld) {
                    return;
                }
                // Steps whose centre lies more than 16 + 2 × size from the chunk centre touch
                // nothing here and are skipped.
                if (startX < centerX - 16D - realYChunkSize * 2D
                        || startZ < centerZ - 16D - realYChunkSize * 2D
                        || startX > centerX + 16D + realYChunkSize * 2D
                        || startZ > centerZ + 16D + realYChunkSize * 2D) {
                    continue;
                }
                // Converts the step's bounding box to chunk-local coordinates padded by one block,
                // then clamps it to x and z in [0, 16] and y in [1, 120].
                int minX = MathUtils.floor(startX - realYChunkSize) - chunkX * 16 - 1;
                int maxX = MathUtils.floor(startX + realYChunkSize) - chunkX * 16 + 1;
                int minY = MathUtils.floor(startY - ychunksize) - 1;
                int maxY = MathUtils.floor(startY + ychunksize) + 1;
                int minZ = MathUtils.floor(startZ - realYChunkSize) - chunkZ * 16 - 1;
                int maxZ = MathUtils.floor(startZ + realYChunkSize) - chunkZ * 16 + 1;
                if (minX < 0) {
                    minX = 0;
                }
                if (maxX > 16) {
                    maxX = 16;
                }
                if (minY < 1) {
                    minY = 1;
                }
                if (maxY > 120) {
                    maxY = 120;
                }
                if (minZ < 0) {
                    minZ = 0;
                }
                if (maxZ > 16) {
                    maxZ = 16;
                }
                boolean hasLava = false;
                for (int mx = minX; !hasLava && mx < maxX; ++mx) {
                    for (int mz = minZ; !hasLava && mz < maxZ; ++mz) {
                        // Scans top-down from one above the box to one below it and stops at the
                        // first LIQUID or FLOWING_LIQUID block; a find cancels carving for this
                        // step.
                        for (int my = maxY + 1; !hasLava && my >= minY - 1; --my) {
                            if (my < 0 || my >= 128) {
                                continue;
                            }
                            BlockState air = chunkArray.getStateAt(mx, my, mz);
                            if (air.getBlock() == Blocks2.LIQUID || air.getBlock() == Blocks2.FLOWING_LIQUID) {
                                hasLava = true;
                            }
                            if (my == minY - 1 || mx == minX || mx == maxX - 1 || mz == minZ || mz == maxZ - 1) {
                                continue;
                            }
                            // Inside the box's sides only the top and bottom layers are checked
                            my = minY;
                        }
                    }
                }
                if (!hasLava) {
                    for (int xPos = minX; xPos < maxX; ++xPos) {
                        // Each block centre's offset from the step centre is divided by the
                        // horizontal radius, and the vertical offset by ychunksize, despite the
                        // variable names.
                        double yPosTimesVal2 = (xPos + chunkX * 16 + 0.5D - startX) / realYChunkSize;
                        for (int zPos = minZ; zPos < maxZ; ++zPos) {
                            double xPosTimesVal4 = (zPos + chunkZ * 16 + 0.5D - startZ) / realYChunkSize;
                            for (int yPos = maxY; yPos > minY; --yPos) {
                                double zPosTimesVal3 = ((yPos - 1) + 0.5D - startY) / ychunksize;
                                if (zPosTimesVal3 <= -0.7D)
                                // Keep a flat floor:
                                {
                                    continue;
                                }
                                // A block lies inside the ellipsoid when the squared normalized
                                // offsets sum below 1.
                                if ((yPosTimesVal2 * yPosTimesVal2 + zPosTimesVal3 * zPosTimesVal3 + xPosTimesVal4
                                        * xPosTimesVal4) < 1.0D) {
                                    BlockState state = chunkArray.getStateAt(xPos, yPos, zPos);
                                    // Only STONE, DIRT and GRASS become AIR; other blocks inside
                                    // the ellipsoid stay.
                                    if (state.getBlock() == Blocks2.STONE || state.getBlock() == Blocks2.DIRT
                                            || state.getBlock() == Blocks2.GRASS) {
                                        chunkArray.setStateAt(xPos, yPos, zPos, Blocks2.AIR.getDefaultState());
                                    }
                                }
                            }
                        }
                    }
                    // A room ends after its first step that actually carves; skipped steps let it
                    // move on.
                    if (combined) {
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void generate(World world, int chunkX, int chunkZ, int sourceX, int sourceZ,
            IndexedStateMap blockArray) {
        // Three nested nextInt calls skew the count toward small values in [0, 9], and four chunks
        // in five get none.
        int numCaverns = rng.nextInt(rng.nextInt(rng.nextInt(10) + 1) + 1);
        boolean once = rng.nextInt(5) == 0;
        if (!once) {
            numCaverns = 0;
        }

        // Each cavern...
        for (int i = 0; i < numCaverns; i++) {
            double startX = chunkX * 16 + rng.nextInt(16);
            double startY = rng.nextInt(128);
            double startZ = chunkZ * 16 + rng.nextInt(16);
            int count = 1;
            boolean del = rng.nextInt(4) == 0;
            // One in four starts with a room and up to three extra tunnels
            if (del) {
                // The room and the tunnels receive sourceX and sourceZ as chunk coordinates, while
                // their start points lie inside chunkX and chunkZ.
                carve(rng.nextLong(), sourceX, sourceZ, blockArray, startX, startY, startZ);
                count += rng.nextInt(4);
            }

            // Tunnels
            for (int j = 0; j < count; j++) {
                float yaw = rng.nextFloat() * (float) Math.PI * 2.0F;
                // Pitch falls in [-0.125, 0.125) and width in [0, 3), doubled to a radius in [0,
                // 6). Index 0 with length 0 gives a full random-length tunnel, not a room.
                float pitch = ((rng.nextFloat() - 0.5F) * 2.0F) / 8F;
                float width = rng.nextFloat() * 2.0F + rng.nextFloat();
                carveTunnel(rng.nextLong(), sourceX, sourceZ, blockArray, startX, startY, startZ, width * 2.0F,
                        yaw, pitch, 0, 0, 0.5D);
            }
        }
    }
}
