/*
 * Item type whose createItem always builds an item from Blocks2.itemDropBlock.
 */
package net;

class ItemDropType extends ItemType
{

    ItemDropType(int i, String s)
    {
        super(i, s);
    }

    @Override
    public Item createItem()
    {
        return Item.fromBlock(Blocks2.itemDropBlock);
    }
}
