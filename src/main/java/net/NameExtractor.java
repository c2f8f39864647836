/*
 * Guava function mapping an item stack to the name of the WoodType selected by its damage value.
 */
package net;

import com.google.common.base.Function;

class NameExtractor implements Function {
   public String extractName(ItemStack stack) {
      return WoodType.byMetadata(stack.getDamage()).getName();
   }

   @Override
   public Object apply(Object object) {
      return this.extractName((ItemStack)object);
   }
}
