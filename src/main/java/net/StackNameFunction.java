package net;

import com.google.common.base.Function;

/**
 * Guava Function that maps an ItemStack to a name looked up from its damage value.
 */
class StackNameFunction implements Function {

    public String toName(final ItemStack stack) {
        return Entity7.byDamage(stack.getDamage()).getName();
    }

    @Override
    public Object apply(Object o) {
        // The input is cast to ItemStack, so any other type throws ClassCastException.
        return toName((ItemStack) o);
    }
}
