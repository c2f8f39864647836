/*
 * Maps an ItemStack to the name of the StoneVariant selected by its damage value.
 */
package net;

import com.google.common.base.Function;

class NameFunction implements Function
{
    public String	getName(ItemStack itemStack)
    {
        return StoneVariant.byMeta(itemStack.getDamage()).getName();
    }

    @Override
    public Object	apply(Object obj)
    {
        return	getName((ItemStack)obj);
    }
}
