/*
 * Item container that, after each change notification from its base class, also tells the owning
 * anvil container that this input inventory changed so the anvil can react.
 */
package net;

class AnvilInputInventory extends ItemContainer
{
    final AnvilContainer owner;
    
    AnvilInputInventory(final AnvilContainer owner, final String name, final boolean hasCustomName, final int size)
    {
        super(name, hasCustomName, size);
        this.owner = owner;
    }
    
    @Override
    public void markDirty()
    {
        super.markDirty();
        this.owner.onCraftMatrixChanged(this);
    }
}
