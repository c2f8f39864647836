/*
 * Defines an item that is drunk rather than placed, with a stack size of 1. Right-clicking starts
 * a use lasting 32, the value from getMaxUseDuration. When that use finishes, the stack is
 * consumed outside creative mode, potion effects are cured on the server, a stat is recorded, and
 * an emptied stack comes back as a bucket.
 */
package net;

public class DrinkItem extends Item {
   public DrinkItem() {
      setMaxStackSize(1);
      setCreativeTab(ItemType.ANY);
   }

   @Override
   public ItemStack onItemUseFinish(ItemStack is, World world, LivingEntity2 livingEntity) {
      boolean guard = ItemStack.getGuard();
      boolean creative = livingEntity.abilities.creativeMode;
      // When the shared ItemStack guard flag is set, nothing is consumed or cured: creative
      // players keep the stack and others get a bucket.
      if (guard) {
         return creative ? is : new ItemStack(Items.bucket);
      }

      if (!creative) {
         is.stackSize--;
      }

      if (!world.isRemote) {
         livingEntity.curePotionEffects();
      }

      livingEntity.triggerStat(Registry.tertiaryTable[Item.getIdFromItem(this)]);
      // With a stack of 1, a non-creative drink takes stackSize from 1 to 0, so a bucket is
      // returned; in creative mode the stack is returned unchanged.
      return is.stackSize <= 0 ? new ItemStack(Items.bucket) : is;
   }

   @Override
   public int getMaxUseDuration(ItemStack is) {
      return 32;
   }

   @Override
   public UseAction getUseAction(ItemStack is) {
      UseAction material = UseAction.DRINK;
      return material;
   }

   @Override
   public ItemStack onItemRightClick(ItemStack is, World world, LivingEntity2 livingEntity) {
      livingEntity.setItemInUse(is, this.getMaxUseDuration(is));
      return is;
   }
}
