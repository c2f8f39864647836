/*
 * Turns a cell into deep ocean when it and its four edge neighbours are all 0 in the previous
 * stage, and copies every other cell through unchanged. nextInts asks the previous stage for the
 * requested window grown by one cell on each side, so that border cells have neighbours, then
 * writes a w-by-h result into a pooled array.
 */
package net;

public class BlendStage extends SeededRandom {
    public BlendStage(long seed, SeededRandom layer) {
        super(seed);
        this.next = layer;
    }

    @Override
    public int[] nextInts(int i, int j, int w, int h) {
        int pi = i - 1;
        int pj = j - 1;
        int pw = w + 2;
        int ph = h + 2;
        int[] ain = this.next.nextInts(pi, pj, pw, ph);
        int[] aout = IntArrayPool.acquire(w * h);

        for (int y = 0; y < h; ++y) {
            for (int x = 0; x < w; ++x) {
                // The padded row width is pw, so cell (x,y) sits at (x+1)+(y+1)*pw; with w=4
                // (pw=6), cell (0,0) reads centre 7, north 1, west 6, east 8 and south 13.
                int north = ain[x + 1 + (y + 1 - 1) * (pw)];
                int east = ain[x + 1 + 1 + (y + 1 - 0) * (pw)];
                int west = ain[x + 1 - 1 + (y + 1 - 0) * (pw)];
                int south = ain[x + 1 + (y + 1 + 1) * (pw)];
                int cur = ain[x + 1 + (y + 1 - 0) * (pw)];
                int count = 0;
                if (north == 0) {
                    ++count;
                }

                if (east == 0) {
                    ++count;
                }

                if (west == 0) {
                    ++count;
                }

                if (south == 0) {
                    ++count;
                }

                // count reaches 4 only when all four neighbours are 0, so count > 3 means every
                // neighbour is 0; no random draw is used here.
                if (cur == 0 && count > 3) {
                    aout[x + y * w] = Biome.DEEP_OCEAN.id;
                    continue;
                }

                aout[x + y * w] = cur;
            }
        }

        return aout;
    }
}
