/*
 * Guava Function that maps an ItemStack to the name of the BlockKind indexed by its damage value.
 */
package net;

import com.google.common.base.Function;

class ComponentNameFunction implements Function {
   public String nameOf(ItemStack stack) {
      return BlockKind.fromIndex(stack.getDamage()).getName();
   }

   @Override
   public Object apply(Object value) {
      return this.nameOf((ItemStack) value);
   }
}
