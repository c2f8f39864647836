/*
 * Inventory slot that admits a stack only when the stack's own item approves it, and holds at most
 * 64 items.
 */
package net;

class ChunkRenderFilter extends Slot
{
    final PlayerContainer owner;
    
    public ChunkRenderFilter(final PlayerContainer owner, final ItemContainer2 inventory, final int n, final int n2, final int n3) {
        super(inventory, n, n2, n3);
        this.owner = owner;
    }
    
    @Override
    public boolean isItemValid(final ItemStack itemStack) {
        final String[] names = Container.getNames();
        // A null stack is refused here only while Container.getNames() returns a non-null array.
        if (names != null && itemStack == null) {
            return false;
        }
        return itemStack.getItem().isValidFor(itemStack);
    }
    
    @Override
    public int getSlotStackLimit() {
        return 64;
    }
}
