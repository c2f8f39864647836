/*
 * Turns a parent grid into cells holding -1 or the river id by comparing each cell's level with
 * the levels of its four orthogonal neighbours. nextInts asks the parent for an area one cell
 * wider on every side, so each output cell has all four neighbours, and levelOf reduces every
 * value before the comparison.
 */
package net;

public class EdgeGrid extends SeededRandom {
    public EdgeGrid(final long seed, final SeededRandom parent) {
        super(seed);
        this.next = parent;
    }

    @Override
    public int[] nextInts(final int startX, final int startY, final int width, final int height) {
        final int minusX = startX - 1;
        final String[] flags = SeededRandom.getStrings();
        final int minusY = startY - 1;
        final int newWidth = width + 2;
        final int newHeight = height + 2;
        // With startX 10 and width 4, the parent is asked for columns 9 through 14 (newWidth 6),
        // and output (j, i) is centred at values[(j + 1) + (i + 1) * newWidth].
        final int[] values = this.next.nextInts(minusX, minusY, newWidth, newHeight);
        final int[] result = IntArrayPool.acquire(width * height);
        int i = 0;
        boolean checkRow = flags != null;
        while (true) {
            if (checkRow && i >= height) {
                return result;
            }
            int j = 0;
            boolean checkColumn = flags != null;
            while (true) {
                if (checkColumn && j >= width) {
                    break;
                }
                // top and bottom read the cells left and right of the centre in its row, while
                // maxH and maxV read the cells above and below it.
                final int top = this.levelOf(values[j + 0 + (i + 1) * newWidth]);
                final int bottom = this.levelOf(values[j + 2 + (i + 1) * newWidth]);
                final int maxH = this.levelOf(values[j + 1 + (i + 0) * newWidth]);
                final int maxV = this.levelOf(values[j + 1 + (i + 2) * newWidth]);
                final int diff1 = this.levelOf(values[j + 1 + (i + 1) * newWidth]);
                // a cell whose four neighbours share its level is marked -1, any other gets the river id
                if (flags != null && diff1 == top && diff1 == maxH && diff1 == bottom && diff1 == maxV) {
                    result[j + i * width] = -1;
                }
                else {
                    result[j + i * width] = Biome.RIVER.id;
                }
                ++j;
                checkColumn = true;
            }
            ++i;
            checkRow = true;
        }
    }

    /**
     * When flags is present, 0 and 1 stay as they are and larger values fold by parity, so 4 gives
     * 2 and 5 gives 3; without flags the value is shifted by 2.
     */
    private int levelOf(final int src) {
        final String[] flags = SeededRandom.getStrings();
        if (flags == null) {
            return src + 2;
        }
        if (src < 2) {
            return src;
        }
        return 2 + (src & 1);
    }
}
