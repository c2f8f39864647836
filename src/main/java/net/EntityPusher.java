/*
 * Applies a stack to the first matching living entity in the block the source faces, and falls
 * back to BaseEffect's drop when none is found.
 */
package net;

import com.google.common.base.Predicates;

import java.util.List;

class EntityPusher extends BaseEffect {
   @Override
   protected ItemStack doUse(Locatable source, ItemStack stack) {
      boolean guardClear = ItemStack.isGuardClear();
      BlockPos pos = source.getPos().offset(ItemUtils.directionOf(source.getFace()));
      // The box spans exactly the one block in front, from pos to pos plus one on each axis.
      AxisAlignedBB bb = new AxisAlignedBB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
      List list = source.getWorld().getEntitiesOfType(LivingEntity.class, bb, Predicates.and(EntityFilters.BASE, new LookupPredicate(stack)));
      LivingEntity entity;
      if (guardClear) {
         if (list.size() <= 0) {
            return super.doUse(source, stack);
         }

         entity = (LivingEntity)list.get(0);
      } else {
         // Without the guard the list object itself is taken as the target.
         entity = (LivingEntity)(Object)list;
      }

      boolean flag = entity instanceof LivingEntity2;
      // LivingEntity2 targets receive one less strength than other entities.
      int i = flag ? 1 : 0;
      int strength = EntityCreature.getPushStrength(stack);
      ItemStack copy = stack.copy();
      // The entity gets a single-item copy; the original stack loses one item only on the guarded
      // path.
      copy.stackSize = 1;
      entity.pushBy(strength - i, copy);
      if (guardClear && entity instanceof EntityCreature) {
         ((EntityCreature)entity).pushBack(strength, 2.0F);
      } else if (!guardClear) {
         return stack;
      }

      --stack.stackSize;
      return stack;
   }
}
