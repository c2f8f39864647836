/*
 * Guava predicate that accepts an object only when, cast to Entity2, it reports isValid(); any
 * other type throws ClassCastException.
 */
package net;

import com.google.common.base.Predicate;

class EntityFilter3 implements Predicate
{
    EntityFilter3()
    {
    }

    public boolean isEntityValid(Entity2 entity)
    {
        return entity.isValid();
    }

    @Override
    public boolean apply(Object object)
    {
        return this.isEntityValid((Entity2)object);
    }
}
