/*
 * Renders thrown potions with Items.entityRenderItem, turning each potion entity into a one-item
 * ItemStack that carries the potion's damage value.
 */
package net;

public class EntryFactory2 extends ThrownItemRenderer
{

    public EntryFactory2(EntityRenderDispatcher renderManagerIn, Context2 context)
    {
        super(renderManagerIn, Items.entityRenderItem, context);
    }

    public ItemStack createEntry(EntityPotion entityXPOrb)
    {
        return new ItemStack(item, 1, entityXPOrb.getPotionDamage());
    }

    @Override
    public ItemStack adaptEntry(Entity2 entityIn)
    {
        // The unchecked cast throws ClassCastException for any entity that is not an EntityPotion.
        return createEntry((EntityPotion)entityIn);
    }
}
