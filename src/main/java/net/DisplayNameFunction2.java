/*
 * Maps each ItemStack, through Guava's Function interface, to the unlocalized name of the block
 * its damage value selects.
 */
package net;

import com.google.common.base.Function;

class DisplayNameFunction2 implements Function {

    public String toDisplayName(ItemStack stack) {
        return Blocks.getBlock(stack.getDamage()).getUnlocalizedName();
    }

    @Override
    public Object apply(Object input) {
        return this.toDisplayName((ItemStack)input);
    }
}
