/*
 * Guava predicate over HorizontalFacing that rejects the diagonal corner values and accepts the
 * rest. Each input is cast, so a value of another type throws ClassCastException.
 */
package net;

import com.google.common.base.Predicate;

class NotCornerPredicate implements Predicate
{
    public boolean isNotCorner(final HorizontalFacing horizontalFacing) {
        final String marker = Entity7.getMarker();
        // With no marker, only NORTH_EAST is rejected, so the other three diagonals pass.
        if (marker == null) {
            return horizontalFacing != HorizontalFacing.NORTH_EAST;
        }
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
        return this.isNotCorner((HorizontalFacing)o);
    }
}
