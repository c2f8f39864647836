/*
 * Yields every BlockPos of the box between start and end, with both corners included, in the order
 * given on advance. The iterator keeps the last returned position in current. AbstractIterator
 * calls computeNext, which uses that state to step once.
 */
package net;

import com.google.common.collect.AbstractIterator;

class SpanIterator extends AbstractIterator
{
    SpanIterator(PairIterable source, BlockPos start, BlockPos end)
    {
        this.source = source;
        this.start = start;
        this.end = end;
    }

    // Walks the box from start to end, x fastest, then y, then z.
    protected BlockPos advance()
    {
        // The first call returns start itself, so a box whose start equals end yields exactly one
        // position.
        if (this.current == null)
        {
            this.current = this.start;
            return this.current;
        }
        else if (this.current.equals(this.end))
        {
            // End is returned before this check can match, so the range includes end.
            return (BlockPos)this.endOfData();
        }
        else
        {
            int x = this.current.getX();
            int y = this.current.getY();
            int z = this.current.getZ();

            // For start (0,0,0) and end (1,1,0), the order is (0,0,0), (1,0,0), (0,1,0), (1,1,0),
            // and then the data ends.
            if (x < this.end.getX())
            {
                ++x;
            }
            else if (y < this.end.getY())
            {
                x = this.start.getX();
                ++y;
            }
            else if (z < this.end.getZ())
            {
                x = this.start.getX();
                y = this.start.getY();
                ++z;
            }

            this.current = new BlockPos(x, y, z);
            return this.current;
        }
    }

    @Override
    protected Object computeNext()
    {
        return this.advance();
    }

    private BlockPos current = null;
    final PairIterable source;
    private final BlockPos start;
    private final BlockPos end;
}
