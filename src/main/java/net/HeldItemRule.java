/*
 * Decides whether a slot accepts a stack and how strongly it wants it, and gives stacks of
 * Items.specialItem priority 1. The static isHoldingSpecial test feeds both canUse and
 * getPriority.
 */
package net;

public class HeldItemRule extends Slot {
    public HeldItemRule(ItemContainer2 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean canUse(ItemStack stack) {
        String[] flags = Container.getStrings();
        boolean accepted = ItemFilter.accepts(stack);
        if (flags == null) {
            return accepted;
        }
        if (accepted) {
            return true;
        }

        // ItemFilter rejected the stack, so with flags non-null a special item is still let in.
        return isHoldingSpecial(stack);
    }

    @Override
    public int getPriority(ItemStack stack) {
        String[] flags = Container.getStrings();
        boolean special = isHoldingSpecial(stack);
        if (flags == null) {
            return special ? 1 : 0;
        }

        return special ? 1 : super.getPriority(stack);
    }

    public static boolean isHoldingSpecial(ItemStack stack) {
        String[] flags = Container.getStrings();
        if (flags != null && stack == null) {
            return false;
        }

        Item item = stack.getItem();
        if (flags != null) {
            if (item == null) {
                return false;
            }
            item = stack.getItem();
        }

        return item == Items.specialItem;
    }
}
