/*
 * Lets an Enderman take a nearby block. This needs the boolean game rule named by decodedKey to be
 * on, a carried block whose material is AIR, and a 1-in-20 roll. updateTask then picks a random
 * nearby position, and if the block there is in Enderman.getIgnoredSources(), it becomes the
 * carried state and the spot turns to air.
 */
package net;

import java.util.Random;

class RandomPlaceTask extends Goal {
   private Enderman owner;
   private static final String decodedKey;

   public RandomPlaceTask(Enderman enderman) {
      this.owner = enderman;
   }

   @Override
   public boolean shouldExecute() {
      if (!this.owner.world.getGameRules().getBoolean(decodedKey)) {
         return false;
      }

      if (this.owner.getCarriedBlock().getBlock().getMaterial() != Material3.AIR) {
         return false;
      }

      return this.owner.getRandom().nextInt(20) == 0;
   }

   @Override
   public void updateTask() {
      Random random = this.owner.getRandom();
      World world = this.owner.world;
      // Offsets span [-2, 2) on x and z and [0, 3) upward on y, then are floored: posX 10.5 with a
      // roll of 0.25 gives floor(9.5) = 9.
      int i = MathHelper.floor(this.owner.posX - 2.0D + random.nextDouble() * 4.0D);
      int j = MathHelper.floor(this.owner.posY + random.nextDouble() * 3.0D);
      int k = MathHelper.floor(this.owner.posZ - 2.0D + random.nextDouble() * 4.0D);
      BlockPos blockpos = new BlockPos(i, j, k);
      BlockState blockstate = world.getBlockState(blockpos);
      WorldBlock block = blockstate.getBlock();
      if (Enderman.getIgnoredSources().contains(block)) {
         // The carried state is stored before the block is cleared, so the taken block is not
         // lost.
         this.owner.setCarriedBlock(blockstate);
         world.setBlockState(blockpos, Blocks2.AIR.getDefaultState());
      }

   }

   static {
      char[] char_ = "".toCharArray();
      int char_length = char_.length;
      int keyStep = 58;

      for (int char_index = 0; char_index < char_length; ++char_index) {
         int mask;
         switch (char_index % 7) {
            case 0:
               mask = 36;
               break;
            case 1:
               mask = 116;
               break;
            case 2:
               mask = 25;
               break;
            case 3:
               mask = 7;
               break;
            case 4:
               mask = 58;
               break;
            case 5:
               mask = 6;
               break;
            default:
               mask = 78;
               break;
         }

         // Each char is XORed with 58 ^ a mask that cycles through seven values by index mod 7,
         // and the result is interned once at class load.
         char_[char_index] = (char)(char_[char_index] ^ (keyStep ^ mask));
      }

      decodedKey = (new String(char_)).intern();
   }
}
