// Stand-in for the host engine's filter of player names (not rebuilt here): it keeps the names that are not empty.
package net;

import com.google.common.base.Predicate;

class NonEmptyStringPredicate implements Predicate<String> {
    @Override
    public boolean apply(String name) {
        return name != null && !name.isEmpty();
    }
}
