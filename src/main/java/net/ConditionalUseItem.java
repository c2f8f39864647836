/*
 * Item use that checks the block in front along the resolved facing. It then either turns the
 * stack into one bucket or hands the stack to a plain BaseEffect's transform.
 */
package net;

class ConditionalUseItem extends BaseEffect {
    // Delegate target
    private final BaseEffect delegate = new BaseEffect();

    @Override
    public ItemStack doUse(Locatable evt, ItemStack stack) {
        boolean mute = Startup.getMode() != 0;

        // Fetch the target block
        PlacementRule item = (PlacementRule)stack.getItem();
        BlockPos target = evt.getPos().offset(ItemUtils.resolveDirection(evt.getPosition()));
        // When Startup.getMode() is nonzero, the stack comes back unchanged.
        if (mute) {
            return stack;
        }
        if (item.canBurnAt(evt.getWorld(), target)) {
            stack.setItem(Items.BUCKET);
            stack.stackSize = 1;
        } else {
            // Fall back to the default behaviour
            stack = delegate.transform(evt, stack);
        }
        return stack;
    }
}
