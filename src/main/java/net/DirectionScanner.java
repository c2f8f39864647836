/*
 * Finds a rectangular opening in the world that is bordered by frame blocks and, if its size fits,
 * fills it with portal blocks. The constructor lowers the start through open cells, walks along
 * the first direction to the far side of the opening, and measures the width back along the second
 * direction. A width from 2 to 21 then leads to computeDepth, which measures the height. isOver
 * reports whether a valid opening was found, and paintCells fills the width-by-depth area with
 * portal blocks oriented by the rule.
 */
package net;

public class DirectionScanner
{
    private final World board;
    private final Direction rule;
    private final Direction2 secondDir;
    private final Direction2 firstDir;

    private int tally;
    private BlockPos current;
    private int depth;
    private int count;

    public DirectionScanner(final World board, BlockPos start, final Direction rule)
    {
        this.tally = 0;
        this.board = board;
        this.rule = rule;
        // Rule X scans east and west; any other rule scans north and south.
        if (rule == Direction.X)
        {
            this.firstDir = Direction2.EAST;
            this.secondDir = Direction2.WEST;
        }
        else
        {
            this.firstDir = Direction2.NORTH;
            this.secondDir = Direction2.SOUTH;
        }

        // Sink the start position through open cells, at most 21 steps and not below y = 0
        final BlockPos origin = start;
        while (start.getY() > origin.getY() - 21
                && start.getY() > 0
                && this.isCountable(this.board.getBlockState(start.down()).getBlock()))
        {
            start = start.down();
        }

        // scanLength gives 0 when no frame ends the run, so the result is -1 and the block is
        // skipped. For example, three open cells followed by a frame give 3, so current moves 2
        // steps to the last open cell.
        final int scanLength = this.scanLength(start, this.firstDir) - 1;
        if (scanLength >= 0)
        {
            this.current = start.offset(this.firstDir, scanLength);
            this.count = this.scanLength(this.current, this.secondDir);
            if (this.count < 2 || this.count > 21)
            {
                this.current = null;
                this.count = 0;
            }
        }

        if (this.current != null)
        {
            this.depth = this.computeDepth();
        }
    }

    /**
     * Counts open cells along the facing that each rest on a frame block, checking at most 22
     * cells. The count is returned only if the cell that stopped the walk is a frame; otherwise
     * the result is 0.
     */
    protected int scanLength(final BlockPos blockPos, final Direction2 enumFacing)
    {
        int n;
        for (n = 0; n < 22; ++n)
        {
            final BlockPos offset = blockPos.offset(enumFacing, n);
            if (!this.isCountable(this.board.getBlockState(offset).getBlock()))
            {
                break;
            }
            if (this.board.getBlockState(offset.down()).getBlock() != Blocks2.frame)
            {
                break;
            }
        }
        final WorldBlock block = this.board.getBlockState(blockPos.offset(enumFacing, n)).getBlock();
        return block == Blocks2.frame ? n : 0;
    }

    public int getDepth()
    {
        return this.depth;
    }

    public int getCount()
    {
        return this.count;
    }

    /**
     * Uses the current, count and direction fields set by the constructor, and increments tally
     * for each portal cell it meets. On failure it clears current, count and depth.
     */
    protected int computeDepth()
    {
        // Grow upwards row by row while every cell is open and both sides are framed
        rows:
        for (this.depth = 0; this.depth < 21; ++this.depth)
        {
            for (int n = 0; n < this.count; ++n)
            {
                final BlockPos offset = this.current.offset(this.secondDir, n).up(this.depth);
                final WorldBlock block = this.board.getBlockState(offset).getBlock();
                if (!this.isCountable(block))
                {
                    break rows;
                }
                if (block == Blocks2.portal)
                {
                    ++this.tally;
                }
                // The first cell must have a frame on its firstDir side and the last cell on its
                // secondDir side. Because count is at least 2, these are always different cells.
                if (n == 0)
                {
                    if (this.board.getBlockState(offset.offset(this.firstDir)).getBlock() != Blocks2.frame)
                    {
                        break rows;
                    }
                }
                else if (n == this.count - 1)
                {
                    if (this.board.getBlockState(offset.offset(this.secondDir)).getBlock() != Blocks2.frame)
                    {
                        break rows;
                    }
                }
            }
        }

        // The row above must be closed by frame blocks
        for (int n = 0; n < this.count; ++n)
        {
            if (this.board.getBlockState(this.current.offset(this.secondDir, n).up(this.depth)).getBlock() != Blocks2.frame)
            {
                this.depth = 0;
                break;
            }
        }

        // Heights of 3 to 21 are accepted. Any other height, including 0 from an unclosed top,
        // clears the scan so that isOver returns false.
        if (this.depth <= 21 && this.depth >= 3)
        {
            return this.depth;
        }
        this.current = null;
        this.count = 0;
        this.depth = 0;
        return 0;
    }

    protected boolean isCountable(final WorldBlock block)
    {
        if (block.material == Material3.air)
        {
            return true;
        }
        if (block == Blocks2.passable)
        {
            return true;
        }
        return block == Blocks2.portal;
    }

    /**
     * True only when an opening was found and both its width and height are within range.
     */
    public boolean isOver()
    {
        if (this.current == null)
        {
            return false;
        }
        if (this.count < 2 || this.count > 21)
        {
            return false;
        }
        if (this.depth < 3 || this.depth > 21)
        {
            return false;
        }
        return true;
    }

    public void paintCells()
    {
        // When current is null, count is 0, so no cells are written.
        for (int n = 0; n < this.count; ++n)
        {
            final BlockPos offset = this.current.offset(this.secondDir, n);
            for (int i = 0; i < this.depth; ++i)
            {
                this.board.setBlockState(offset.up(i), Blocks2.portal.getDefaultState().with(PortalBlock.ORIENTATION, this.rule), 2);
            }
        }
    }
}
