/*
 * Lets an Enderman occasionally set down the block it carries in a random nearby cell. When
 * RandomPicker.getTable() is null, shouldExecute requires a scoreboard group named TEAM_NAME and a
 * carried block that isn't air. updateTask then places the block only if isValidTarget accepts the
 * cell. In every case, updateTask ends by setting the carried block to ENDER_BLOCK's state.
 */
package net;

import java.util.Random;

class RandomStrollGoal extends Goal {
   private Enderman mob;
   private static final String TEAM_NAME = "".intern();

   public RandomStrollGoal(Enderman enderman) {
      this.mob = enderman;
   }

   @Override
   public boolean shouldExecute() {
      int[] is = RandomPicker.getTable();
      if (is == null) {
         if (this.mob.world.getScoreboard().findGroup(TEAM_NAME) == null) {
            return false;
         }

         if (this.mob.getCarriedBlock().getBlock().getMapColor() == Material3.AIR) {
            return false;
         }
      }

      int roll = this.mob.getRandom().nextInt(2000);
      if (is == null) {
         // With a null table, the goal fires only when nextInt(2000) returned 0, a 1 in 2000
         // chance. Otherwise it fires on an odd roll, about half the time.
         roll = roll == 0 ? 1 : 0;
      }

      return (roll & 1) != 0;
   }

   @Override
   public void updateTask() {
      Random random = this.mob.getRandom();
      World iBlockAccess = this.mob.world;
      // Before flooring, x and z fall in [pos-1, pos+1) and y in [posY, posY+2), so the cell is at
      // most one block off sideways.
      int x = MathHelper.floor(this.mob.posX - 1.0 + random.nextDouble() * 2.0);
      int y = MathHelper.floor(this.mob.posY + random.nextDouble() * 2.0);
      int[] is = RandomPicker.getTable();
      int z = MathHelper.floor(this.mob.posZ - 1.0 + random.nextDouble() * 2.0);
      BlockPos pos = new BlockPos(x, y, z);
      WorldBlock block = iBlockAccess.getBlockState(pos).getBlock();
      WorldBlock blockBelow = iBlockAccess.getBlockState(pos.below()).getBlock();
      boolean valid = this.isValidTarget(iBlockAccess, pos, this.mob.getCarriedBlock().getBlock(), block, blockBelow);
      if (is == null) {
         if (!valid) {
            return;
         }

         // Flag 3 is passed to setBlockState as given.
         iBlockAccess.setBlockState(pos, this.mob.getCarriedBlock(), 3);
      }

      this.mob.setCarriedBlock(Blocks2.ENDER_BLOCK.getState());
   }

   /**
    * On the placement path the cell must accept the carried block and be air. The block below must
    * not be air and must be solid on all sides.
    */
   private boolean isValidTarget(World iBlockAccess, BlockPos pos, WorldBlock carried, WorldBlock block, WorldBlock blockBelow) {
      int[] is = RandomPicker.getTable();
      if (is != null) {
         if (carried.getMapColor() == Material3.AIR) {
            return false;
         }

         return blockBelow.isSolidOnAllSides();
      }

      if (!carried.canPlaceAt(iBlockAccess, pos)) {
         return false;
      }

      if (block.getMapColor() != Material3.AIR) {
         return false;
      }

      if (blockBelow.getMapColor() == Material3.AIR) {
         return false;
      }

      return blockBelow.isSolidOnAllSides();
   }
}
