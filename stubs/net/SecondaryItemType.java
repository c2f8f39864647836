// Stand-in for one of the host game engine's creative tabs (not rebuilt here): its icon item is not in this tree.
package net;

class SecondaryItemType extends ItemType {
    SecondaryItemType(final int id, final String name) {
        super(id, name);
    }

    @Override
    public Item createItem() {
        return null;
    }
}
