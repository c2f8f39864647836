/*
 * Defines an item that, when used on a block accepted by ConnectedBlock.isConnectable, spawns an
 * AbstractMinecart built from the stored ExecutionFlags and centred on that block. The constructor
 * registers a shared PlacedEntityBehavior for this item with ItemUtils.behaviors. getHolder
 * exposes the flags to other classes in the package. The entity is created only on the server,
 * while the stack is decremented on both sides.
 */
package net;

public class PlacedEntityBlock extends Item {
   private static final Transformer2 listener = new PlacedEntityBehavior();
   private final ExecutionFlags holder;

   public PlacedEntityBlock(ExecutionFlags executionFlags) {
      maxStackSize = 1;
      this.holder = executionFlags;
      setCreativeTab(ItemType.HEAD);
      ItemUtils.behaviors.register(this, listener);
   }

   @Override
   public boolean onItemUse(ItemStack is, LivingEntity2 livingEntity, World world, BlockPos blockPos, Direction2 direction, float f, float f2, float f3) {
      boolean guard = ItemStack.isGuardClear();
      BlockState blockState = world.getBlockState(blockPos);
      boolean connected = ConnectedBlock.isConnectable(blockState);
      // If the guard flag is false, only the connectable result is returned, and nothing is
      // spawned or consumed.
      if (!guard) {
         return connected;
      }

      if (!connected) {
         return false;
      }

      if (!world.isRemote) {
         HorizontalFacing facing;
         // Blocks that pass isConnectable without being a ConnectedBlock fall back to NORTH_SOUTH
         // for the height check.
         if (blockState.getBlock() instanceof ConnectedBlock) {
            facing = (HorizontalFacing) blockState.getValue(((ConnectedBlock) blockState.getBlock()).getConnectionProperty());
         } else {
            facing = HorizontalFacing.NORTH_SOUTH;
         }

         double d = 0.0;
         if (facing.isAscending()) {
            d = 0.5;
         }

         // The spawn point is the block centre plus 0.0625 upward, raised another 0.5 when the
         // facing ascends; for example, a block at (10,64,3) with an ascending facing gives (10.5,
         // 64.5625, 3.5).
         AbstractMinecart abstractMinecart = AbstractMinecart.createMinecart(world, blockPos.getX() + 0.5, blockPos.getY() + 0.0625 + d, blockPos.getZ() + 0.5, this.holder);
         if (is.hasDisplayName()) {
            abstractMinecart.setCustomNameTag(is.getDisplayName());
         }

         world.spawnEntity(abstractMinecart);
      }

      // This runs on client and server alike, outside the remote check.
      is.stackSize--;
      return true;
   }

   static ExecutionFlags getHolder(PlacedEntityBlock block) {
      return block.holder;
   }
}
