/*
 * Handles right-click on a single, 25-durability item: while the holder rides a SheepLikeMob whose
 * follow goal is controlled, each use boosts the mount for 7 durability. A stack used up this way
 * is swapped for a fishing rod that carries the old tag data.
 */
package net;

public class ConsumeItem extends Item {
   public ConsumeItem() {
      this.setCategory(ItemType.HEAD);
      this.setMaxStackSize(1);
      this.setMaxDamage(25);
   }

   @Override
   public boolean isFull3D() {
      return true;
   }

   @Override
   public boolean hasEffect() {
      return true;
   }

   @Override
   public ItemStack onItemRightClick(ItemStack stack, World world, LivingEntity2 player) {
      if (ItemStack.isGuardClear() && player.isRiding() && player.ridingEntity instanceof SheepLikeMob) {
         SheepLikeMob mount = (SheepLikeMob)player.ridingEntity;
         // At least 7 points must remain: with a maximum of 25, damage 18 leaves 7 and boosts, but
         // damage 19 leaves 6 and skips the boost.
         if (mount.getFollowGoal().isControlled() && stack.getMaxDamage() - stack.getDamage() >= 7) {
            mount.getFollowGoal().boost();
            stack.damageItem(7, player);
            if (stack.stackSize == 0) {
               ItemStack replacement = new ItemStack(Items.fishingRod);
               replacement.setTagCompound(stack.getTagCompound());
               return replacement;
            }
         }
      }

      // The stat is recorded on every path except the early return of the replacement rod.
      player.addStat(Registry.tertiaryTable[Item.getIdFromItem(this)]);
      return stack;
   }
}
