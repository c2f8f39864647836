/*
 * Block item that, when variants are enabled, uses the damage value as the state meta and appends
 * a per-variant name to the display name.
 */
package net;

public class NamedVariantBlock extends ItemPlacer
{
    /** The block whose states this item stands for. */
    private final WorldBlock baseBlock;
    private String[] variantNames;

    public NamedVariantBlock(WorldBlock block, boolean hasVariants)
    {
        super(block);
        this.baseBlock = block;

        // With variants, damage stores the variant, so durability is set to zero and subtypes are
        // enabled.
        if (hasVariants)
        {
            this.setMaxDamage(0);
            this.setHasSubtypes(true);
        }
    }

    /**
     * Asks the base block for its value of the state that the stack's damage value maps to.
     */
    @Override
    public int getColor(ItemStack stack, int layer)
    {
        return this.baseBlock.getStateValue(this.baseBlock.stateFromMeta(stack.getDamage()));
    }

    @Override
    public int getMetadata(int index)
    {
        // The placement meta equals the item index unchanged.
        return index;
    }

    public NamedVariantBlock setVariantNames(String[] names)
    {
        this.variantNames = names;
        return this;
    }

    @Override
    public String getDisplayName(ItemStack stack)
    {
        if (this.variantNames == null)
        {
            return super.getDisplayName(stack);
        }
        else
        {
            int damage = stack.getDamage();

            // An out-of-range damage, such as 5 with three names, falls back to the plain name
            // instead of indexing past the array.
            if (damage >= 0 && damage < this.variantNames.length)
            {
                return super.getDisplayName(stack) + "." + this.variantNames[damage];
            }
            else
            {
                return super.getDisplayName(stack);
            }
        }
    }
}
