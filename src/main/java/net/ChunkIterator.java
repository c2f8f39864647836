/*
 * Walks a sequence of chunk coordinates produced by a GridLineIterator and, for each one, asks the
 * ChunkGrid for the chunk at that position. Each chunk coordinate is converted to block
 * coordinates and written into one reused MutablePos before the lookup. Removal is not supported.
 */
package net;

import java.util.Iterator;

public class ChunkIterator implements Iterator
{
    private ChunkGrid chunkProvider;
    private GridLineIterator positions;
    /**
     * The same instance is reused for every lookup, so its value holds only until the next
     * nextChunk call.
     */
    private MutablePos cursor = new MutablePos(0, 0, 0);
    private static final String message;

    static
    {
        // Decodes the obfuscated string constant.
        char[] achar = "".toCharArray();

        for (int i = 0; i < achar.length; ++i)
        {
            int j;

            switch (i % 7)
            {
                case 0:
                    j = 13;
                    break;

                case 1:
                    j = 41;
                    break;

                case 2:
                    j = 14;
                    break;

                case 3:
                    j = 75;
                    break;

                case 4:
                    j = 12;
                    break;

                case 5:
                    j = 113;
                    break;

                default:
                    j = 7;
            }

            achar[i] = (char)(achar[i] ^ (47 ^ j));
        }

        message = (new String(achar)).intern();
    }

    public ChunkIterator(ChunkGrid chunkProvider, BlockPos from, BlockPos to, int width, int height)
    {
        this.chunkProvider = chunkProvider;
        this.positions = new GridLineIterator(from, to, width, height);
    }

    @Override
    public boolean hasNext()
    {
        // Whether more chunks remain depends only on the position iterator; the chunk grid is not
        // consulted.
        return this.positions.hasNext();
    }

    public Flags3 nextChunk()
    {
        BlockPos i = this.positions.nextPoint();
        // Shifting left by 4 multiplies by 16, turning chunk coordinates into block coordinates;
        // chunk (2, 0, -3) becomes block (32, 0, -48).
        this.cursor.setPosition(i.getX() << 4, i.getY() << 4, i.getZ() << 4);
        return this.chunkProvider.getChunk(this.cursor);
    }

    @Override
    public void remove()
    {
        // Always throws, because chunks cannot be removed through this iterator.
        throw new RuntimeException(message);
    }

    @Override
    public Object next()
    {
        return this.nextChunk();
    }
}
