/*
 * Guava predicate that tests an entity's distance to a fixed block position against the bounds
 * given at construction, unless CommandException supplies a flag table.
 */
package net;

import com.google.common.base.Predicate;

class RangeFilter implements Predicate
{
    private final BlockPos source;
    private final int minIndex;
    private final int maxIndex;
    private final int minBound;
    private final int maxBound;

    RangeFilter(BlockPos source, int minIndex, int maxIndex, int minBound, int maxBound)
    {
        this.source = source;
        this.minIndex = minIndex;
        this.maxIndex = maxIndex;
        this.minBound = minBound;
        this.maxBound = maxBound;
    }

    public boolean matches(Entity2 entity)
    {
        int[] flags = CommandException.getFlags();
        // Truncation to int makes a distance of 4.9 count as 4 below.
        int i = (int)entity.distanceTo(this.source);

        // a non-null flag table replaces the range check with a parity test
        if (flags != null)
        {
            return (this.minIndex & 1) != 0;
        }

        // With minIndex 0 and maxIndex 5, a distance of 3 is rejected here; with minBound -1, a
        // distance of 7 then passes, because a negative minBound drops the upper limit.
        if (this.minIndex >= 0 && i < this.maxIndex)
        {
            return false;
        }

        return this.minBound < 0 || i <= this.maxBound;
    }

    @Override
    public boolean apply(Object object)
    {
        return this.matches((Entity2)object);
    }
}
