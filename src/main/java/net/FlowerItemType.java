/*
 * Item type whose icon comes from the flower block, with the PAEONIA meta as its tier, which
 * becomes the icon stack's damage value.
 */
package net;

class FlowerItemType
extends ItemType {
    FlowerItemType(int n, String string) {
        super(n, string);
    }

    @Override
    public Item createItem() {
        return Item.ofBlock(Blocks2.flowerBlock);
    }

    @Override
    public int getTier() {
        return Blocks.PAEONIA.getMeta();
    }
}
