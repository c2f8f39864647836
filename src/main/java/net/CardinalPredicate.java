/*
 * Guava predicate that rejects the four diagonal HorizontalFacing values and accepts the rest. A
 * null input passes, since none of the equality checks match it.
 */
package net;

import com.google.common.base.Predicate;

class CardinalPredicate implements Predicate
{
    public boolean isCardinal(final HorizontalFacing horizontalFacing) {
        if (horizontalFacing == HorizontalFacing.NORTH_EAST) {
            return false;
        }
        if (horizontalFacing == HorizontalFacing.NORTH_WEST) {
            return false;
        }
        if (horizontalFacing == HorizontalFacing.SOUTH_EAST) {
            return false;
        }
        return horizontalFacing != HorizontalFacing.SOUTH_WEST;
    }

    @Override
    public boolean apply(final Object o) {
        // Any non-null object that is not a HorizontalFacing makes this cast throw
        // ClassCastException.
        return this.isCardinal((HorizontalFacing)o);
    }
}
