/*
 * Turns an item stack into a name by looking up its damage value through Registry2, as a raw Guava
 * Function.
 */
package net;

import com.google.common.base.Function;

class NameFunction2 implements Function
{
    public String extractName(final ItemStack stack) {
        return Registry2.get(stack.getDamage()).getName();
    }
    
    @Override
    public Object apply(final Object input) {
        // Any input that is not an ItemStack fails here with a ClassCastException.
        return this.extractName((ItemStack)input);
    }
}
