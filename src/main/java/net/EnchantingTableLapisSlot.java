/*
 * Slot that accepts dye stacks whose damage value maps to the blue command category.
 */
package net;

class EnchantingTableLapisSlot extends Slot
{
    final EnchantingTableContainer owner;
    
    EnchantingTableLapisSlot(final EnchantingTableContainer owner, final ItemContainer2 inventory, final int slotIndex, final int xPosition, final int yPosition) {
        super(inventory, slotIndex, xPosition, yPosition);
        this.owner = owner;
    }
    
    @Override
    public boolean isItemValid(final ItemStack itemStack) {
        final String[] names = Container.getNames();
        if (names != null && itemStack.getItem() != Items.DYE) {
            return false;
        }
        final int damage = itemStack.getDamage();
        // When Container.getNames() is null, the dye check above is skipped, and any stack with an
        // odd damage value passes, for example 3 but not 4.
        if (names == null) {
            return (damage & 1) != 0;
        }
        return CommandCategory.fromIndex(damage) == CommandCategory.BLUE;
    }
}
