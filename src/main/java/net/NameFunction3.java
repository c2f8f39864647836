/*
 * A Guava Function that maps an ItemStack to the name of the Material2 selected by the stack's
 * damage value.
 */
package net;

import com.google.common.base.Function;

class NameFunction3 implements Function
{
   public String describe(ItemStack stack)
   {
      return Material2.fromDamage(stack.getDamage()).getName();
   }

   @Override
   public Object apply(Object input)
   {
      // Casts blindly, so input that is not an ItemStack throws ClassCastException.
      return this.describe((ItemStack)input);
   }
}
