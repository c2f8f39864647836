// Stand-in for the host game engine's potion slot of the brewing container (not rebuilt here).
package net;

public class SpecialSlot extends Slot {
    private final LivingEntity2 player;

    public SpecialSlot(final LivingEntity2 player, final ItemContainer2 inventory, final int index, final int x, final int y) {
        super(inventory, index, x, y);
        this.player = player;
    }

    // The same items that the brewing stand takes in these slots.
    public static boolean canHold(final ItemStack stack) {
        return stack != null && (stack.getItem() == Items.potion || stack.getItem() == Items.bottle);
    }

    @Override
    public boolean isItemValid(final ItemStack stack) {
        return canHold(stack);
    }
}
