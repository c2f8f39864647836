/*
 * Item type whose icon is Items.plainIcon, keeping ItemType's default tier of zero.
 */
package net;

class PlainItemType
extends ItemType {
    PlainItemType(int n, String string) {
        super(n, string);
    }

    @Override
    public Item createItem() {
        return Items.plainIcon;
    }
}
