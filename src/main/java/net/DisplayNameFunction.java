/*
 * Guava Function that maps an ItemStack to the name of the SandVariant chosen by its damage value.
 */
package net;

import com.google.common.base.Function;

class DisplayNameFunction implements Function {
   public String getDisplayName(final ItemStack stack) {
      return SandVariant.byId(stack.getDamage()).getName();
   }

   @Override
   public Object apply(final Object input) {
      return this.getDisplayName((ItemStack)input);
   }
}
