/*
 * Keeps a reference to an entity and reports that no player may interact with the container.
 */
package net;

class LockedContainer extends Container
{
    final LegacyEntity91 entity;

    LockedContainer(LegacyEntity91 entity)
    {
        this.entity = entity;
    }

    @Override
    public boolean canInteractWith(LivingEntity2 player)
    {
        return false;
    }
}
