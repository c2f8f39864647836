package net;

import com.google.common.base.Predicate;

class EntitySelector implements Predicate {

    public boolean matches(Entity2 entity) {
        int[] table = RandomPicker.getTable();
        boolean matches = entity instanceof PredicateConstants;
        if (table != null) {
            return matches;
        }
        return matches && !entity.isDead();
    }

    @Override
    public boolean apply(Object x) {
        return matches((Entity2) x);
    }
}
