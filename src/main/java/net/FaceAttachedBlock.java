/*
 * Defines an item that places its first block on top of a block of its second type when used on
 * the up face, consuming one item. The checks run in this order: the face, the user's permission
 * to use the item on the adjacent position, the guard flag, the block type below and air above.
 */
package net;

public class FaceAttachedBlock extends Item {
   private WorldBlock first;
   private WorldBlock second;

   public FaceAttachedBlock(WorldBlock first, WorldBlock second) {
      this.first = first;
      this.second = second;
      setCreativeTab(ItemType.BOW);
   }

   @Override
   public boolean onItemUse(ItemStack is, LivingEntity2 livingEntity, World world, BlockPos blockPos, Direction2 direction, float f, float f2, float f3) {
      boolean guard = ItemStack.isGuardClear();
      if (direction != Direction2.UP) {
         return false;
      }

      boolean canUse = livingEntity.canUseItem(blockPos.offset(direction), direction, is);
      // When the guard flag is false, only the permission result is reported and nothing is
      // placed.
      if (!guard) {
         return canUse;
      }

      if (!canUse) {
         return false;
      }

      if (world.getBlockState(blockPos).getBlock() != this.second) {
         return false;
      }

      if (!world.isAirBlock(blockPos.up())) {
         return false;
      }

      // For example, clicking a matching block at y=64 places the first block at y=65.
      world.setBlockState(blockPos.up(), this.first.getRegistryId());
      is.stackSize--;
      return true;
   }
}
