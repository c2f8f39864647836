/*
 * Item type whose items always come from Blocks3.entryBlock, whatever id and name it is built
 * with.
 */
package net;

class DefaultEntry extends ItemType {
    DefaultEntry(int id, String string) {
        super(id, string);
    }

    @Override
    public Item createItem() {
        return Item.fromBlock(Blocks3.entryBlock);
    }
}
