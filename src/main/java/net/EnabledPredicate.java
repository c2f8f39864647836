package net;

import com.google.common.base.Predicate;

class EnabledPredicate implements Predicate
{
    final LegacyEntity58 owner;
    
    EnabledPredicate(final LegacyEntity58 owner) {
        this.owner = owner;
    }
    
    public boolean accepts(final LegacyEntity67 entity) {
        return entity.isEnabled();
    }
    
    @Override
    public boolean apply(final Object o) {
        return this.accepts((LegacyEntity67)o);
    }
}
