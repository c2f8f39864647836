/*
 * Guava function mapping an item stack to a wood type name; damage 0 looks up metadata 4, damage 1
 * looks up metadata 5.
 */
package net;

import com.google.common.base.Function;

class EntryFormatter implements Function {
    public String format(ItemStack stack) {
        return WoodType.byMetadata(stack.getDamage() + 4).getName();
    }

    @Override
    public Object apply(Object value) {
        return this.format((ItemStack)value);
    }
}
