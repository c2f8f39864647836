package net;

import com.google.common.base.Function;

/**
 * Adapts an ItemStack to red text showing its damage value; other input types fail the cast.
 */
class RedNameFormatter implements Function {

   public String colorName(ItemStack stack) {
      return ColoredText.of(ChatColor.RED, stack.getDamage()).asString();
   }

   @Override
   public Object apply(Object value) {
      return this.colorName((ItemStack)value);
   }
}
