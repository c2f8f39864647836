/*
 * Guava Function that maps an ItemStack to the name of the Rotation chosen by its damage value.
 */
package net;

import com.google.common.base.Function;

class NameExtractor2 implements Function {
    @Override
    public Object apply(Object input) {
        return extractName((ItemStack) input);
    }

    public String extractName(ItemStack stack) {
        return Rotation.byValue(stack.getDamage()).getName();
    }
}
