/*
 * A rock block that shows charcoal on maps and drops the item form of Blocks2.DROP_BLOCK when
 * harvested.
 */
package net;

import java.util.Random;

public class ItemDropBlock extends WorldBlock
{
    public ItemDropBlock()
    {
        super(Material3.ROCK);
        this.setMaterial(ItemType.HELMET);
    }

    @Override
    public Item getItemDrop(BlockState state, Random rand, int fortune)
    {
        return Item.getItemFromBlock(Blocks2.DROP_BLOCK);
    }

    @Override
    public ColorCode getMapColor(BlockState state)
    {
        return ColorCode.CHARCOAL;
    }
}
