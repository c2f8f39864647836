package net;

import com.google.common.base.Function;

class YellowNameFunction implements Function
{
    public String toYellowText(ItemStack stack)
    {
        String colour = Entity4.colored(ChatColor.YELLOW, stack.getDamage()).getText();
        return colour;
    }

    @Override
    public Object apply(Object object)
    {
        return this.toYellowText((ItemStack)object);
    }
}
