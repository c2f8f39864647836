/*
 * Copies the parent layer's values over the requested area. In each cell, a generator mixed with
 * that cell's world position draws nextInt(57), and a plains value is turned into plains id plus
 * 128 when that draw is 0 and the strings from getStrings are present.
 */
package net;

public class SmoothingLayer extends SeededRandom {
    public SmoothingLayer(long seed_in, SeededRandom parent_in) {
        super(seed_in);
        this.next = parent_in;
    }

    @Override
    public int[] nextInts(int arx, int ary, int arw, int arh) {
        String[] string = getStrings();
        // The parent area is one cell larger on every side, so a 4x3 request at (10,20) reads 6x5
        // from (9,19), and only its centre is copied.
        int[] aint = this.next.nextInts(arx - 1, ary - 1, arw + 2, arh + 2);
        String[] flag = string;
        int[] aint1 = IntArrayPool.acquire(arw * arh);

        for (int i = 0; flag == null || i < arh; ++i) {
            for (int j = 0; flag == null || j < arw; ++j) {
                // the first column is always seeded, even for a zero width
                if (j == 0 || j < arw) {
                    this.mix((long) (j + arx), (long) (i + ary));
                }
                // Shift by one in both axes and use the padded row width arw+2: cell (0,0) reads
                // index 1 + 1*(arw+2).
                int k = aint[j + 1 + (i + 1) * (arw + 2)];
                int l = this.nextInt(57);

                if (flag != null && l == 0 && k == Biome.PLAINS.id) {
                    aint1[j + i * arw] = Biome.PLAINS.id + 128;
                } else {
                    aint1[j + i * arw] = k;
                }
            }
        }

        return aint1;
    }
}
