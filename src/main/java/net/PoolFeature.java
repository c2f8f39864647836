/*
 * When getEntities() returns non-null, this places a small disc of the stored block, which the
 * constructor sets to Blocks2.clay, around a start position that must be water. generate first
 * picks a disc size smaller than radius. It then walks each column inside a circle of that size
 * across a three-block vertical span and swaps dirt or clay for the stored block. If the start
 * block's material is not water, it returns false and changes nothing.
 */
package net;

import java.util.Random;

public class PoolFeature extends Feature2 {
   private int radius;
   private WorldBlock block;

   public PoolFeature(int radius) {
      this.block = Blocks2.clay;
      this.radius = radius;
   }

   @Override
   public boolean generate(World world, Random random, BlockPos pos) {
      Entity2[] entities = getEntities();
      if(world.getBlockState(pos).getBlock().getMaterial() != Material3.water) {
         return false;
      } else {
         // The expression nextInt(radius - 2) + 2 gives a size from 2 to radius - 1, so radius
         // must be above 2, because nextInt throws IllegalArgumentException for a bound of zero or
         // less.
         int size = random.nextInt(this.radius - 2) + 2;
         int height = 1;
         int x = pos.getX() - size;
         // With getEntities() non-null, these check flags make the loops run x and z from the
         // position minus size to the position plus size, inclusive.
         boolean checkX = entities != null;

         while(true) {
            int z;
            if(checkX) {
               if(x <= pos.getX() + size) {
                  checkX = false;
                  continue;
               }

               z = 1;
               if(entities != null) {
                  return true;
               }
            } else {
               z = pos.getZ() - size;
            }

            boolean checkZ = entities != null;

            while(true) {
               if(checkZ) {
                  if(z > pos.getZ() + size) {
                     ++x;
                     checkX = true;
                     break;
                  }

                  checkZ = false;
                  continue;
               }

               int dx = x - pos.getX();
               int dz = z - pos.getZ();
               // Only columns whose squared distance is at most size squared are changed: with
               // size 2, offset (2, 0) gives 4 and is kept, while offset (2, -1) gives 5 and is
               // skipped.
               int distance = dx * dx + dz * dz;
               int limit = size * size;
               if(entities == null || distance <= limit) {
                  if(entities != null) {
                     distance = pos.getY();
                     limit = height;
                  }

                  // With height 1, y runs from pos.getY() - 1 to pos.getY() + 1 inclusive, which
                  // is three blocks.
                  int y = distance - limit;
                  boolean checkY = entities != null;

                  while(true) {
                     if(checkY) {
                        if(y > pos.getY() + height) {
                           break;
                        }

                        checkY = false;
                     } else {
                        BlockPos target = new BlockPos(x, y, z);
                        WorldBlock current = world.getBlockState(target).getBlock();
                        // Dirt is replaced on both paths, and clay also qualifies when
                        // getEntities() is non-null, so no other block is ever overwritten.
                        boolean replace = current == Blocks2.dirt;
                        if(entities != null && !replace) {
                           replace = current == Blocks2.clay;
                        }

                        if(replace) {
                           world.setBlockState(target, this.block.getDefaultState(), 2);
                        }

                        ++y;
                        checkY = true;
                     }
                  }
               }

               ++z;
               checkZ = true;
            }
         }
      }
   }
}
