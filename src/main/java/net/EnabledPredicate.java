/*
 * Guava predicate that casts each input to Endermite and accepts it when its isEnabled returns
 * true; any other input throws ClassCastException.
 */
package net;

import com.google.common.base.Predicate;

class EnabledPredicate implements Predicate
{
    final Enderman owner;
    
    EnabledPredicate(final Enderman owner) {
        this.owner = owner;
    }
    
    public boolean accepts(final Endermite entity) {
        return entity.isEnabled();
    }
    
    @Override
    public boolean apply(final Object o) {
        return this.accepts((Endermite)o);
    }
}
