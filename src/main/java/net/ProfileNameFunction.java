/*
 * A Guava function that maps an ItemStack to a name by looking up its damage value through
 * NameResolver.byId.
 */
package net;

import com.google.common.base.Function;

class ProfileNameFunction implements Function {
    public String formatEntry(ItemStack stack) {
        return NameResolver.byId(stack.getDamage()).getName();
    }

    @Override
    public Object apply(Object object) {
        ItemStack stack = (ItemStack)object;
        return this.formatEntry(stack);
    }
}
