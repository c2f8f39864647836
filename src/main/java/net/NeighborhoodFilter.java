/*
 * Smooths an int grid taken from the next layer: each cell takes a neighbor's value when opposite
 * neighbors agree, otherwise it keeps its own. Results go into an array from IntArrayPool.
 */
package net;

public class NeighborhoodFilter extends SeededRandom {
    public NeighborhoodFilter(long seed, SeededRandom next) {
        super(seed);
        this.next = next;
    }

    @Override
    public int[] nextInts(int x, int y, int widthIn, int heightIn) {
        int startX = x - 1;
        int startY = y - 1;
        int stride = widthIn + 2;
        // A one-cell border on every side lets edge cells read all four neighbors; for a 4x3
        // request it reads 6x5 starting at (x-1, y-1).
        int[] readFrom = this.next.nextInts(startX, startY, stride, heightIn + 2);
        int[] writeTo = IntArrayPool.acquire(widthIn * heightIn);
        for (int iy = 0; iy < heightIn; iy++) {
            for (int ix = 0; ix < widthIn; ix++) {
                int left = readFrom[(iy + 1) * stride + ix + 0];
                int right = readFrom[(iy + 1) * stride + ix + 2];
                int top = readFrom[(iy + 0) * stride + ix + 1];
                int bottom = readFrom[(iy + 2) * stride + ix + 1];
                int middle = readFrom[(iy + 1) * stride + ix + 1];
                int result = middle;
                // Horizontal agreement wins unless vertical also agrees; then a seeded coin flip
                // picks left or top.
                if (left == right) {
                    result = left;
                    if (top == bottom) {
                        // both axes agree: pick one of them at random, seeded by position
                        this.mix((long) (ix + x), (long) (iy + y));
                        result = this.nextInt(2) == 0 ? left : top;
                    }
                } else if (top == bottom) {
                    result = top;
                }
                writeTo[iy * widthIn + ix] = result;
            }
        }
        return writeTo;
    }
}
