/*
 * Gives each cell that is 0, and whose four edge neighbours are also 0, a random chance of
 * becoming 1; all other cells are copied. Like the other stages, it requests a window one cell
 * larger on each side from the previous stage and writes into a pooled array.
 */
package net;

public class FoldStage extends SeededRandom {
    public FoldStage(long l, SeededRandom layer) {
        super(l);
        this.next = layer;
    }

    @Override
    public int[] nextInts(int i, int j, int k, int l) {
        int px = i - 1;
        int py = j - 1;
        int pw = k + 2;
        int ph = l + 2;
        int[] ain = this.next.nextInts(px, py, pw, ph);
        int[] aout = IntArrayPool.acquire(k * l);

        for (int y = 0; y < l; ++y) {
            for (int x = 0; x < k; ++x) {
                int n = ain[1 + x + (y + 1 - 1) * (k + 2)];
                int e = ain[1 + x + 1 + (y + 1 - 0) * (k + 2)];
                int w = ain[1 + x - 1 + (y + 1 - 0) * (k + 2)];
                int s = ain[1 + x + (y + 1 + 1) * (k + 2)];
                int c = ain[1 + x + (y + 1 - 0) * (k + 2)];
                aout[x + y * k] = c;
                // mix gets absolute coordinates (x+i, y+j), not window offsets, and runs before
                // nextInt for every cell, even cells that skip the draw.
                this.mix((long) (x + i), (long) (y + j));
                if (c == 0 && n == 0 && e == 0 && w == 0 && s == 0) {
                    int r = this.nextInt(2);
                    // Only a draw of 0 changes the cell to 1.
                    if (r == 0) {
                        aout[x + y * k] = 1;
                    }
                }
            }
        }

        return aout;
    }
}
