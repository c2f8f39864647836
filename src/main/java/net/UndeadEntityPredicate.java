/*
 * Guava predicate that accepts living entities whose mob type is not UNDEAD. When
 * WindowState.getLastKey() is non-null, it accepts any LivingEntity instead.
 */
package net;

import com.google.common.base.Predicate;

class UndeadEntityPredicate implements Predicate
{
    public boolean isUndeadEntity(Entity2 entity)
    {
        String s = WindowState.getLastKey();
        boolean flag = entity instanceof LivingEntity;

        if (s != null)
        {
            return flag;
        }

        return flag && ((LivingEntity)entity).getMobType() != MobType.UNDEAD;
    }

    @Override
    public boolean apply(Object object)
    {
        // The input must be an Entity2, or the cast throws.
        return this.isUndeadEntity((Entity2)object);
    }
}
