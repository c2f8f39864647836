/*
 * Grows a dark oak tree: a 2x2 log trunk that may shift sideways near its top, a wide flat leaf
 * canopy, and random hanging log branches, each with its own leaf patch. generate first checks the
 * height bounds, the soil under the origin and the free space through hasRoomFor. Only after all
 * three pass does it turn the four blocks under the trunk into dirt and start placing blocks. Logs
 * are placed only where isReplaceable allows and leaves only into air, so overlapping leaf loops
 * never overwrite each other or the trunk.
 */
package net;

import java.util.Random;

public class DarkOakTreeFeature extends AbstractTreeFeature {
   private static final BlockState logState = Blocks2.LOG.getDefaultState().withProperty(LogBlock.WOOD_TYPE, WoodType.DARK_OAK);
   private static final BlockState leavesState = Blocks2.LEAVES.getDefaultState().withProperty(LeafProperties.VARIANT, WoodType.DARK_OAK).withProperty(BlockLeavesDecay.DECAYABLE, Boolean.valueOf(false));

   public DarkOakTreeFeature(boolean notify) {
      super(notify);
   }

   @Override
   public boolean generate(World world, Random random, BlockPos pos) {
      // Height is 6 to 9; for example, draws of 1 and 1 give 8.
      int height = random.nextInt(3) + random.nextInt(2) + 6;
      int x = pos.getX();
      int y = pos.getY();
      int z = pos.getZ();
      // The top bound covers the highest level hasRoomFor checks (height + 1); with height 9, y
      // may be at most 245.
      if (y >= 1 && y + height + 1 < 256) {
         BlockPos below = pos.down();
         WorldBlock block = world.getBlockState(below).getBlock();
         if (block != Blocks2.GRASS && block != Blocks2.DIRT) {
            return false;
         } else if (!this.hasRoomFor(world, pos, height)) {
            return false;
         } else {
            // The trunk's 2x2 footprint extends east and south of pos, so all four soil blocks
            // under it become dirt.
            this.setDirtAt(world, below);
            this.setDirtAt(world, below.east());
            this.setDirtAt(world, below.south());
            this.setDirtAt(world, below.south().east());
            Direction2 direction = DirectionPlane.HORIZONTAL.pickRandom(random);
            // bendStart ranges from height - 3 to height and bendSteps from 0 to 2, so the trunk
            // shifts at most two blocks. With height 8, a draw of 2 and two steps, it shifts at
            // levels 6 and 7; with bendStart equal to height or zero steps, it stays straight.
            int bendStart = height - random.nextInt(4);
            int bendSteps = 2 - random.nextInt(3);
            int trunkX = x;
            int trunkZ = z;
            // topY is the last trunk level, and after the loop trunkX and trunkZ hold the shifted
            // top position that the canopy is built around.
            int topY = y + height - 1;

            for(int level = 0; level < height; ++level) {
               // the upper part of the 2x2 trunk leans towards the chosen direction
               if (level >= bendStart && bendSteps > 0) {
                  trunkX += direction.getOffsetX();
                  trunkZ += direction.getOffsetZ();
                  --bendSteps;
               }

               int trunkY = y + level;
               BlockPos trunkPos = new BlockPos(trunkX, trunkY, trunkZ);
               Material3 material = world.getBlockState(trunkPos).getBlock().getMaterial();
               // Only the first corner is tested, and a layer whose corner holds anything but air
               // or leaves gets no logs at all.
               if (material == Material3.AIR || material == Material3.LEAVES) {
                  this.placeLogIfReplaceable(world, trunkPos);
                  this.placeLogIfReplaceable(world, trunkPos.east());
                  this.placeLogIfReplaceable(world, trunkPos.south());
                  this.placeLogIfReplaceable(world, trunkPos.east().south());
               }
            }

            // Mirroring dx through 1 + trunkX - dx covers trunkX - 2 to trunkX + 3, so the layer
            // below topY is a 6x6 square centred on the 2x2 trunk.
            for(int dx = -2; dx <= 0; ++dx) {
               for(int dz = -2; dz <= 0; ++dz) {
                  int offsetY = -1;
                  this.placeLeavesIfAir(world, trunkX + dx, topY + offsetY, trunkZ + dz);
                  this.placeLeavesIfAir(world, 1 + trunkX - dx, topY + offsetY, trunkZ + dz);
                  this.placeLeavesIfAir(world, trunkX + dx, topY + offsetY, 1 + trunkZ - dz);
                  this.placeLeavesIfAir(world, 1 + trunkX - dx, topY + offsetY, 1 + trunkZ - dz);
                  // a smaller layer above the top, leaving out its outer corners
                  if ((dx > -2 || dz > -1) && (dx != -1 || dz != -2)) {
                     offsetY = 1;
                     this.placeLeavesIfAir(world, trunkX + dx, topY + offsetY, trunkZ + dz);
                     this.placeLeavesIfAir(world, 1 + trunkX - dx, topY + offsetY, trunkZ + dz);
                     this.placeLeavesIfAir(world, trunkX + dx, topY + offsetY, 1 + trunkZ - dz);
                     this.placeLeavesIfAir(world, 1 + trunkX - dx, topY + offsetY, 1 + trunkZ - dz);
                  }
               }
            }

            // Half the time, a 2x2 cap of leaves goes two blocks above the top log.
            if (random.nextBoolean()) {
               this.placeLeavesIfAir(world, trunkX, topY + 2, trunkZ);
               this.placeLeavesIfAir(world, trunkX + 1, topY + 2, trunkZ);
               this.placeLeavesIfAir(world, trunkX + 1, topY + 2, trunkZ + 1);
               this.placeLeavesIfAir(world, trunkX, topY + 2, trunkZ + 1);
            }

            for(int dx = -3; dx <= 4; ++dx) {
               for(int dz = -3; dz <= 4; ++dz) {
                  // This fills an 8x8 square at topY but keeps only cells where at least one
                  // offset has an absolute value below 3, rounding the corners. For example, (-2,
                  // 4) is placed and (3, -3) is skipped.
                  if ((dx != -3 || dz != -3) && (dx != -3 || dz != 4) && (dx != 4 || dz != -3) && (dx != 4 || dz != 4) && (Math.abs(dx) < 3 || Math.abs(dz) < 3)) {
                     this.placeLeavesIfAir(world, trunkX + dx, topY, trunkZ + dz);
                  }
               }
            }

            for(int branchX = -1; branchX <= 2; ++branchX) {
               for(int branchZ = -1; branchZ <= 2; ++branchZ) {
                  // occasional hanging branches around the 2x2 trunk, each with its own leaves
                  if ((branchX < 0 || branchX > 1 || branchZ < 0 || branchZ > 1) && random.nextInt(3) <= 0) {
                     // Each branch is 2 to 4 logs, hanging down from topY - 1.
                     int branchLength = random.nextInt(3) + 2;

                     for(int step = 0; step < branchLength; ++step) {
                        // Branch logs are offset from the origin x and z, while their leaves below
                        // use the shifted trunkX and trunkZ.
                        this.placeLogIfReplaceable(world, new BlockPos(x + branchX, topY - step - 1, z + branchZ));
                     }

                     for(int lx = -1; lx <= 1; ++lx) {
                        for(int lz = -1; lz <= 1; ++lz) {
                           this.placeLeavesIfAir(world, trunkX + branchX + lx, topY, trunkZ + branchZ + lz);
                        }
                     }

                     for(int lx = -2; lx <= 2; ++lx) {
                        for(int lz = -2; lz <= 2; ++lz) {
                           // A 5x5 square without its four corners.
                           if (Math.abs(lx) != 2 || Math.abs(lz) != 2) {
                              this.placeLeavesIfAir(world, trunkX + branchX + lx, topY - 1, trunkZ + branchZ + lz);
                           }
                        }
                     }
                  }
               }
            }

            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Tests a stack of squares centred on pos from level 0 to height + 1. The radius is 0 at the
    * base, 1 in the middle and 2 for the top three levels; with height 6, that gives level 0 at
    * radius 0, levels 1 to 4 at radius 1 and levels 5 to 7 at radius 2. It fails at the first
    * block that is not replaceable.
    */
   private boolean hasRoomFor(World world, BlockPos pos, int height) {
      int x = pos.getX();
      int y = pos.getY();
      int z = pos.getZ();
      // One MutablePos is reset for each cell and passed straight to getBlockState.
      MutablePos mutablePos = new MutablePos();

      for(int level = 0; level <= height + 1; ++level) {
         int radius = 1;
         if (level == 0) {
            radius = 0;
         }

         if (level >= height - 1) {
            radius = 2;
         }

         for(int dx = -radius; dx <= radius; ++dx) {
            for(int dz = -radius; dz <= radius; ++dz) {
               if (!this.isReplaceable(world.getBlockState(mutablePos.setPosition(x + dx, y + level, z + dz)).getBlock())) {
                  return false;
               }
            }
         }
      }

      return true;
   }

   /**
    * Keeps blocks that isReplaceable rejects, such as anything solid the trunk runs into.
    */
   private void placeLogIfReplaceable(World world, BlockPos pos) {
      if (this.isReplaceable(world.getBlockState(pos).getBlock())) {
         this.placeBlock(world, pos, logState);
      }

   }

   /**
    * Only air is replaced, so leaves never overwrite logs, earlier leaves or other blocks.
    */
   private void placeLeavesIfAir(World world, int x, int y, int z) {
      BlockPos leavesPos = new BlockPos(x, y, z);
      WorldBlock block = world.getBlockState(leavesPos).getBlock();
      if (block.getMaterial() == Material3.AIR) {
         this.placeBlock(world, leavesPos, leavesState);
      }

   }
}
