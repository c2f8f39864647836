/*
 * Steps a single mutable position from the start corner towards the end corner, with x changing
 * fastest, then y, then z, and stops once the cursor equals end. Each call to next() returns the
 * same object with new coordinates.
 */
package net;

import com.google.common.collect.AbstractIterator;

class BlockRangeIterator extends AbstractIterator {
    final PairIterable2 owner;
    private final BlockPos start;
    private final BlockPos end;
    /**
     * Null until the first step; after that it is shared with every caller, so a position that
     * must be kept has to be copied.
     */
    private MutableColor current;

    BlockRangeIterator(final PairIterable2 owner, final BlockPos start, final BlockPos end) {
        super();
        this.current = null;
        this.owner = owner;
        this.start = start;
        this.end = end;
    }

    protected Object computeNext() {
        return this.computeRange();
    }

    protected MutableColor computeRange() {
        // A nonzero check key takes its own path, which moves the cursor without the null or end
        // checks below.
        final int checkKey = ReflectiveMethodInvoker.checkKey();
        if (checkKey != 0) {
            // with the check key set, the end test result stands in for the x coordinate
            int x = this.current.equals(this.end) ? 1 : 0;
            int y = this.current.getY();
            int z = this.current.getZ();
            if (x < this.end.getX()) {
                x = this.start.getX();
                y = this.start.getY();
                ++z;
            }
            this.current.set(x, y, z);
            return this.current;
        }
        // The first call yields the start corner itself.
        if (this.current == null) {
            this.current = new MutableColor(this.start.getX(), this.start.getY(), this.start.getZ(), 3);
            return this.current;
        }
        // The end corner is yielded once, and the following call ends the iteration through
        // endOfData().
        if (this.current.equals(this.end)) {
            return (MutableColor)this.endOfData();
        }
        // For example, start (0,0,0) and end (1,1,0) give (0,0,0), (1,0,0), (0,1,0), (1,1,0), then
        // stop.
        int x = this.current.getX();
        int y = this.current.getY();
        int z = this.current.getZ();
        // advance x first, then y, then z, wrapping the lower coordinates back to the start
        if (x < this.end.getX()) {
            ++x;
        }
        else if (y < this.end.getY()) {
            x = this.start.getX();
            ++y;
        }
        else if (z < this.end.getZ()) {
            x = this.start.getX();
            y = this.start.getY();
            ++z;
        }
        this.current.set(x, y, z);
        return this.current;
    }
}
