/*
 * Handles use against a block face: on the server it targets the neighbouring block, and if that
 * spot's map color is AIR it plays the decoded sound and places fire there. It then consumes one
 * item unless the player is in creative mode.
 */
package net;

public class SoundItem extends Item {
   private static final String soundName;

   static {
      // unpacks the XOR-encoded string
      char[] chars = "".toCharArray();

      for (int index = 0; index < chars.length; index++) {
         int mask;
         switch (index % 7) {
            case 0:
               mask = 80;
               break;
            case 1:
               mask = 109;
               break;
            case 2:
               mask = 103;
               break;
            case 3:
               mask = 37;
               break;
            case 4:
               mask = 122;
               break;
            case 5:
               mask = 64;
               break;
            default:
               mask = 23;
               break;
         }

         chars[index] = (char)(chars[index] ^ (43 ^ mask));
      }

      soundName = new String(chars).intern();
   }

   public SoundItem() {
      this.setCategory(ItemType.ANY);
   }

   @Override
   public boolean onItemUse(ItemStack stack, LivingEntity2 player, World world, BlockPos pos, Direction2 side, float hitX, float hitY, float hitZ) {
      if (!ItemStack.isGuardClear()) {
         // When the guard is not clear nothing is done, and only the client side reports success.
         return world.isRemote;
      } else if (world.isRemote) {
         return true;
      } else {
         // The target is the block next to the clicked face, not the clicked block itself.
         pos = pos.offset(side);
         if (!player.canUseItem(pos, side, stack)) {
            return false;
         }

         if (world.getBlockState(pos).getBlock().getMapColor() == Material3.AIR) {
            // Sound plays at the block centre; pitch is 1 plus 0.2 times the difference of two
            // random floats, so draws of 0.7 and 0.2 give 1.1.
            world.playSound(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, soundName, 1.0F, (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F);
            world.setBlockState(pos, Blocks2.fire.getDefaultState());
         }

         if (!player.abilities.creativeMode) {
            --stack.stackSize;
         }

         // Success is returned, and the item consumed, even when the spot is not AIR and no fire
         // is placed.
         return true;
      }
   }
}
