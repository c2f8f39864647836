/*
 * Places a standing block on top faces or a wall block on side faces of a solid block, then uses
 * up one item.
 */
package net;

public class SideAttachedBlockItem extends Item {
   public SideAttachedBlockItem() {
      this.maxStackSize = 16;
      this.setItemType(ItemType.SHIELD);
   }

   @Override
   public boolean onItemUse(ItemStack stack, LivingEntity2 player, World world, BlockPos pos, Direction2 side, float hitX, float hitY, float hitZ) {
      boolean guard = ItemStack.getGuard();
      // Bottom faces are always rejected, before the guard is consulted.
      if (side == Direction2.DOWN) {
         return false;
      }

      boolean solid = world.getBlockState(pos).getBlock().getMaterial().isSolid();
      // with the guard set only the clicked block's solidity is reported
      if (guard) {
         return solid;
      }

      if (!solid) {
         return false;
      }

      // All further checks and the placement use the neighboring position on the clicked side.
      pos = pos.offset(side);
      if (!player.canEdit(pos, side, stack)) {
         return false;
      } else if (!Blocks2.standingBlock.canPlaceBlockAt(world, pos)) {
         return false;
      } else if (world.isRemote) {
         return true;
      }

      if (side == Direction2.UP) {
         // Yaw becomes one of 16 steps: yaw 0 gives 180*16/360 = 8, plus 0.5 floors to 8; yaw 180
         // gives 16, which & 15 wraps to 0.
         int rotation = MathHelper.floor((double)((player.rotationYaw + 180.0F) * 16.0F / 360.0F) + 0.5) & 15;
         world.setBlockState(pos, Blocks2.standingBlock.getDefaultState().withProperty(RotatableBlock.ROTATION, rotation), 3);
      } else {
         world.setBlockState(pos, Blocks2.wallBlock.getDefaultState().withProperty(FacingBlock.FACING, side), 3);
      }

      --stack.stackSize;
      AbstractTileEntity tileEntity = world.getTileEntity(pos);
      if (tileEntity instanceof CommandBlockSign && !ItemPlacer.isValidPlacement(world, player, pos, stack)) {
         player.onEnter((CommandBlockSign)tileEntity);
      }

      return true;
   }
}
