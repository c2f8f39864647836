/*
 * Guava predicate that casts each input to Entity2 and picks living entities free to take the
 * lookup item. With the string table present, matchesEntity requires the entity to be alive, a
 * LivingEntity, and empty in the slot that EntityCreature.getSlotForItem picks for the item.
 */
package net;

import com.google.common.base.Predicate;

public class LookupPredicate implements Predicate
{
    private final ItemStack lookup;
    
    public LookupPredicate(final ItemStack lookup) {
        this.lookup = lookup;
    }
    
    public boolean matchesEntity(final Entity2 entity) {
        final String[] strings = StringTable.getStrings();
        if (entity.isAlive() && (strings == null || entity instanceof LivingEntity)) {
            final LivingEntity living = (LivingEntity)entity;
            if (strings == null || living.getEquipmentInSlot(EntityCreature.getSlotForItem(this.lookup)) == null) {
                // Past the empty-slot test, a creature must also report canPickUpItems, and any
                // other entity qualifies only as an ArmorStand or a LivingEntity2. Without the
                // table, the type and slot checks are bypassed.
                if (!(living instanceof EntityCreature)) {
                    if (strings != null && living instanceof ArmorStand) {
                        return true;
                    }
                    return living instanceof LivingEntity2;
                }
                else {
                    return strings == null || ((EntityCreature)living).canPickUpItems();
                }
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }
    
    @Override
    public boolean apply(final Object o) {
        return this.matchesEntity((Entity2)o);
    }
}
