/*
 * A Guava Function that maps an ItemStack to yellow-coloured text of its damage value; apply casts
 * its input, so other object types throw ClassCastException.
 */
package net;

import com.google.common.base.Function;

class YellowNameFunction implements Function
{
    public String toYellowText(ItemStack stack)
    {
        String colour = ColoredText.of(ChatColor.YELLOW, stack.getDamage()).asString();
        return colour;
    }

    @Override
    public Object apply(Object object)
    {
        return this.toYellowText((ItemStack)object);
    }
}
