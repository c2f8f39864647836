/*
 * Turns a cell into mushroom fields on a 1-in-100 draw when it and its four diagonal neighbours
 * are all 0 in the previous stage; other cells are copied. The previous stage is asked for a
 * window padded by one cell on each side.
 */
package net;

public class ReduceStage extends SeededRandom {
    public ReduceStage(long seed, SeededRandom layer) {
        super(seed);
        this.next = layer;
    }

    @Override
    public int[] nextInts(int i, int j, int w, int h) {
        int px = i - 1;
        int py = j - 1;
        int pw = w + 2;
        int ph = h + 2;
        int[] ain = this.next.nextInts(px, py, pw, ph);
        int[] aout = IntArrayPool.acquire(w * h);

        for (int y = 0; y < h; ++y) {
            for (int x = 0; x < w; ++x) {
                // Diagonals sit at offsets 0 and 2 in the padded grid; with w=4 (pw=6), cell (0,0)
                // reads corners 0, 2, 12 and 14 and centre 7.
                int northWest = ain[x + 0 + (y + 0) * pw];
                int northEast = ain[x + 2 + (y + 0) * pw];
                int southWest = ain[x + 0 + (y + 2) * pw];
                int southEast = ain[x + 2 + (y + 2) * pw];
                int cur = ain[x + 1 + (y + 1) * pw];
                // The cell is reseeded from its absolute coordinates before any draw.
                this.mix((long) (x + i), (long) (y + j));
                if (cur == 0 && northWest == 0 && northEast == 0 && southWest == 0 && southEast == 0) {
                    int r = this.nextInt(100);
                    // Only a draw of 0 from nextInt(100) changes the cell.
                    if (r == 0) {
                        aout[x + y * w] = Biome.MUSHROOM_FIELDS.id;
                        continue;
                    }
                }

                aout[x + y * w] = cur;
            }
        }

        return aout;
    }
}
