/*
 * Makes a pair of BlockPos corners usable in a for-each loop; each iterator() call returns a new
 * BlockRangeIterator over them.
 */
package net;

import java.util.Iterator;

class PairIterable2
implements Iterable {
    private final BlockPos first;
    private final BlockPos second;

    PairIterable2(BlockPos first, BlockPos second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Iterator iterator() {
        return new BlockRangeIterator(this, this.first, this.second);
    }
}
