/*
 * Converts two specific block kinds into a given block inside a flat disc centred on the position,
 * spanning two blocks above and below it. Nothing changes unless the block at the position has the
 * patchBase material.
 */
package net;

import java.util.Random;

public class TallTreeFeature extends Feature2 {
   private WorldBlock block;
   private int maxRadius;

   public TallTreeFeature(WorldBlock block, int maxRadius) {
      this.block = block;
      this.maxRadius = maxRadius;
   }

   @Override
   public boolean generate(World world, Random random, BlockPos pos) {
      if (world.getBlockState(pos).getBlock().getMaterial() != Material3.patchBase) {
         return false;
      } else {
         // Radius lies in [2, maxRadius - 1]; e.g. maxRadius 6 gives 2..5. nextInt needs a
         // positive bound, so maxRadius must exceed 2.
         int radius = random.nextInt(this.maxRadius - 2) + 2;
         int depth = 2;

         for (int x = pos.getX() - radius; x <= pos.getX() + radius; x++) {
            for (int z = pos.getZ() - radius; z <= pos.getZ() + radius; z++) {
               int dx = x - pos.getX();
               int dz = z - pos.getZ();
               // Points exactly on the circle count as inside.
               if (dx * dx + dz * dz <= radius * radius) {
                  for (int y = pos.getY() - depth; y <= pos.getY() + depth; y++) {
                     BlockPos target = new BlockPos(x, y, z);
                     WorldBlock current = world.getBlockState(target).getBlock();
                     if (current == Blocks2.patchTarget || current == Blocks2.otherPatchTarget) {
                        // The block is written by its registry id with flag 2, and only where one
                        // of the two target blocks stands.
                        world.setBlockState(target, this.block.getRegistryId(), 2);
                     }
                  }
               }
            }
         }

         return true;
      }
   }
}
