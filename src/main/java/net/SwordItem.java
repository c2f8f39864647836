/*
 * Sets up a single-stack, 238-durability tool whose block-breaking, harvesting and speed rules
 * depend on the ItemStack guard state.
 */
package net;

public class SwordItem extends Item {
   public SwordItem() {
      this.setMaxStackSize(1);
      this.setMaxDamage(238);
      this.setCategory(ItemType.TOOL);
   }

   @Override
   public boolean onBlockDestroyed(ItemStack stack, World world, WorldBlock block, BlockPos pos, LivingEntity entity) {
      if (!ItemStack.isGuardClear()) {
         return true;
      }

      // Blocks with LEAVES map color, web, tall grass, vine, tripwire and wool cost 1 durability
      // here; every other block is left to the superclass.
      if (block.getMapColor() != Material3.LEAVES && block != Blocks2.web && block != Blocks2.tallGrass && block != Blocks2.vine && block != Blocks2.tripwire && block != Blocks2.wool) {
         return super.onBlockDestroyed(stack, world, block, pos, entity);
      }

      stack.damageItem(1, entity);
      return true;
   }

   @Override
   public boolean canHarvestBlock(WorldBlock block) {
      return ItemStack.isGuardClear() ? block == Blocks2.web || block == Blocks2.redstoneWire || block == Blocks2.tripwire : block == Blocks2.redstoneWire;
   }

   @Override
   public float getStrVsBlock(ItemStack stack, WorldBlock block) {
      // Web or LEAVES-colored blocks give 15 only while getGuard() is false; otherwise wool gives
      // 5, and anything else falls to the superclass.
      return !ItemStack.getGuard() && (block == Blocks2.web || block.getMapColor() == Material3.LEAVES) ? 15.0F : (block == Blocks2.wool ? 5.0F : super.getStrVsBlock(stack, block));
   }
}
