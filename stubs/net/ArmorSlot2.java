// Stand-in for the host game engine's armour slots of the player's container (not rebuilt here): one stack each.
package net;

public class ArmorSlot2 extends Slot {
    private final Container container;
    private final int armorType;

    public ArmorSlot2(final Container container, final ItemContainer2 inventory, final int index, final int x, final int y, final int armorType) {
        super(inventory, index, x, y);
        this.container = container;
        this.armorType = armorType;
    }

    @Override
    public int getSlotStackLimit() {
        return 1;
    }
}
