// Stand-in for the host game engine's horse inventory container (saddle and armour slots, the player's slots) (not rebuilt here).
package net;

public class PlayerContainer2 extends Container {
    private final ItemContainer2 horseInventory;
    private final Horse horse;

    public PlayerContainer2(final ItemContainer2 playerInventory, final ItemContainer2 horseInventory, final Horse horse, final LivingEntity2 player) {
        this.horseInventory = horseInventory;
        this.horse = horse;
        horseInventory.onOpenedBy(player);
        this.addSlot(new Slot(horseInventory, 0, 8, 18));
        this.addSlot(new GuardedNode(this, horseInventory, 1, 8, 36, horse));
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.addSlot(new Slot(playerInventory, column, 8 + column * 18, 142));
        }
    }

    @Override
    public boolean canInteractWith(final LivingEntity2 player) {
        return this.horseInventory.canPlayerUse(player);
    }
}
