/*
 * Guava predicate that tests an entity's name for exact equality with a fixed string.
 */
package net;

import com.google.common.base.Predicate;

class NameMatchPredicate implements Predicate {
    private final String name;
    private final boolean negated;

    NameMatchPredicate(String string, boolean negated) {
        this.name = string;
        this.negated = negated;
    }

    public boolean matches(Entity2 entity) {
        // XOR with the flag inverts the outcome, so a match gives false when negated.
        return entity.getName().equals(this.name) ^ this.negated;
    }

    @Override
    public boolean apply(Object entity) {
        return this.matches((Entity2)entity);
    }
}
