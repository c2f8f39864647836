/*
 * Iterates the span between two fixed BlockPos values; each iterator() call builds a new
 * SpanIterator over them.
 */
package net;

import java.util.Iterator;

class PairIterable implements Iterable {
    private final BlockPos first;
    private final BlockPos second;

    PairIterable(BlockPos first, BlockPos second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Iterator iterator() {
        return new SpanIterator(this, this.first, this.second);
    }
}
