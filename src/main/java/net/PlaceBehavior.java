/*
 * Lights fire or sets off TNT on the block in front of the source, depending on
 * ModeFlags.getMode(). doUse records in succeeded whether it ended with nothing triggered.
 * playEvent reads that flag afterwards to choose between events 1000 and 1001, so doUse must run
 * first.
 */
package net;

class PlaceBehavior extends BaseEffect {
   /**
    * Starts true and is only ever set to false by doUse; nothing shown here sets it back to true.
    */
   private boolean succeeded;

   PlaceBehavior() {
      this.succeeded = true;
   }

   @Override
   protected ItemStack doUse(Locatable source, ItemStack stack) {
      World world = source.getWorld();
      int mode = ModeFlags.getMode();
      BlockPos pos = source.getPos().offset(ItemUtils.getFacing(source.getMetadata()));
      if(mode != 0 && world.isAir(pos)) {
         world.setBlockState(pos, Blocks2.FIRE.getDefaultState());
         // When attemptDamageItem reports the item broke, zeroing stackSize empties the stack that
         // is returned.
         if(stack.attemptDamageItem(1, world.random)) {
            stack.stackSize = 0;
         }
      } else {
         WorldBlock block = world.getBlockState(pos).getBlock();
         // a zero mode skips the air and block checks and always triggers the block
         if(mode == 0 || block == Blocks2.TNT) {
            block.onDestroyed(world, pos, Blocks2.TNT.getDefaultState().withProperty(Property2.EXPLODE, Boolean.valueOf(true)));
            world.setToAir(pos);
            // With a nonzero mode a TNT hit returns here and leaves succeeded untouched; with mode
            // zero it falls through and clears succeeded.
            if(mode != 0) {
               return stack;
            }
         }
         this.succeeded = false;
      }

      return stack;
   }

   @Override
   protected void playEvent(Locatable source) {
      int mode = ModeFlags.getMode();
      // Event 1000 needs both a nonzero mode and no earlier failure; every other case plays 1001.
      if(mode != 0 && this.succeeded) {
         source.getWorld().playEvent(1000, source.getPos(), 0);
      } else {
         source.getWorld().playEvent(1001, source.getPos(), 0);
      }

   }
}
