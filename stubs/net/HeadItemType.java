// Stand-in for the host game engine's head item type, one of its creative tabs (not rebuilt here): its icon item is not in this tree.
package net;

public class HeadItemType extends ItemType {
    public HeadItemType(int id, String name) {
        super(id, name);
    }

    @Override
    public Item createItem() {
        return null;
    }
}
