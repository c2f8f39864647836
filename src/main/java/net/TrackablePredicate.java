/*
 * A Guava predicate that accepts an input when, cast to Entity2, it reports isTrackable. The two
 * StatsHolder fields are stored but not read here.
 */
package net;

import com.google.common.base.Predicate;

public class TrackablePredicate implements Predicate
{
    final StatsHolder primary;
    final StatsHolder secondary;

    TrackablePredicate(final StatsHolder primary, final StatsHolder secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public boolean matches(final Entity2 entity2) {
        return entity2.isTrackable();
    }

    @Override
    public boolean apply(final Object input) {
        return this.matches((Entity2)input);
    }
}
