/*
 * Enlarges a parent layer's grid fourfold using jittered nearest-point cells. nextInts asks the
 * parent for a quarter-size area with a margin. For each parent cell it places four points near
 * the cell's corners, jittered by a random generator reseeded from each corner's world position,
 * so a corner moves the same way in every request. Each pixel of the cell's 4x4 block takes the
 * value of the nearest point and is written into an intermediate array. The requested window is
 * then copied from that array into a pooled array.
 */
package net;

public class VoronoiZoomLayer extends SeededRandom {
    public VoronoiZoomLayer(long seed, SeededRandom next) {
        super(seed);
        this.next = next;
    }

    @Override
    public int[] nextInts(int x2, int z2, int width, int height) {
        // Shifting by 2 before the floor division centres the lookup, and the arithmetic shift
        // floors negatives too: x2 = 5 becomes 3, giving x = 0, while x2 = 1 becomes -1, giving x
        // = -1.
        x2 -= 2;
        z2 -= 2;
        int x = x2 >> 2;
        int z = z2 >> 2;
        // Two extra parent cells cover the partial cells at both ends: width 16 gives mw = 6 and
        // ow = 20, enough for a crop offset of up to 3 plus 16 columns.
        int mw = (width >> 2) + 2;
        int mh = (height >> 2) + 2;
        int[] mpixels = next.nextInts(x, z, mw, mh);
        int ow = (mw - 1) << 2;
        int oh = (mh - 1) << 2;
        int[] opixels = IntArrayPool.acquire(ow * oh);
        try {
            for (int mz = 0; mz < mh - 1; ++mz) {
                int mx = 0;
                // corner values of the current cell, shifted along as the row advances
                int i00 = mpixels[mx + 0 + (mz + 0) * mw];
                int i01 = mpixels[mx + 0 + (mz + 1) * mw];
                for (; mx < mw - 1; ++mx) {
                    try {
                        this.mix(mx + x << 2, mz + z << 2);
                        // nextInt(1024) / 1024 - 0.5 lies in [-0.5, 0.5), so the jitter spans
                        // [-1.8, 1.8) pixels; the +4.0 terms place the right and lower corners one
                        // cell, or 4 pixels, away.
                        double dx0 = ((double)this.nextInt(1024) / 1024.0 - 0.5) * 3.6;
                        double dz0 = ((double)this.nextInt(1024) / 1024.0 - 0.5) * 3.6;

                        this.mix(mx + x + 1 << 2, mz + z << 2);
                        double dx1 = ((double)this.nextInt(1024) / 1024.0 - 0.5) * 3.6 + 4.0;
                        double dz1 = ((double)this.nextInt(1024) / 1024.0 - 0.5) * 3.6;

                        this.mix(mx + x << 2, mz + z + 1 << 2);
                        double dx2 = ((double)this.nextInt(1024) / 1024.0 - 0.5) * 3.6;
                        double dz2 = ((double)this.nextInt(1024) / 1024.0 - 0.5) * 3.6 + 4.0;

                        this.mix(mx + x + 1 << 2, mz + z + 1 << 2);
                        double dx3 = ((double)this.nextInt(1024) / 1024.0 - 0.5) * 3.6 + 4.0;
                        double dz3 = ((double)this.nextInt(1024) / 1024.0 - 0.5) * 3.6 + 4.0;

                        int i10 = mpixels[mx + 1 + (mz + 0) * mw] & 0xFF;
                        int i11 = mpixels[mx + 1 + (mz + 1) * mw] & 0xFF;
                        for (int z1 = 0; z1 < 4; ++z1) {
                            try {
                                int p = ((mz << 2) + z1) * ow + (mx << 2);
                                for (int x1 = 0; x1 < 4; ++x1) {
                                    try {
                                        double dda0 = ((double)z1 - dz0) * ((double)z1 - dz0) + ((double)x1 - dx0) * ((double)x1 - dx0);
                                        double dda1 = ((double)z1 - dz1) * ((double)z1 - dz1) + ((double)x1 - dx1) * ((double)x1 - dx1);
                                        double dda2 = ((double)z1 - dz2) * ((double)z1 - dz2) + ((double)x1 - dx2) * ((double)x1 - dx2);
                                        double dda3 = ((double)z1 - dz3) * ((double)z1 - dz3) + ((double)x1 - dx3) * ((double)x1 - dx3);
                                        // Strict comparisons send ties onward, so a pixel equally
                                        // near two points takes the later candidate, with i11 as
                                        // the final fallback.
                                        if (dda0 < dda1 && dda0 < dda2 && dda0 < dda3) {
                                            opixels[p++] = i00;
                                            continue;
                                        }
                                        if (dda1 < dda0 && dda1 < dda2 && dda1 < dda3) {
                                            opixels[p++] = i10;
                                            continue;
                                        }
                                        if (dda2 < dda0 && dda2 < dda1 && dda2 < dda3) {
                                            opixels[p++] = i01;
                                            continue;
                                        }
                                        opixels[p++] = i11;
                                    }
                                    catch (WrappedReportException e) {
                                        throw rethrow(e);
                                    }
                                }
                            }
                            catch (WrappedReportException e) {
                                throw rethrow(e);
                            }
                        }
                        i00 = i10;
                        i01 = i11;
                    }
                    catch (WrappedReportException e) {
                        throw rethrow(e);
                    }
                }
            }
            int r = width * height;
            int[] r1 = IntArrayPool.acquire(r);
            for (int z1 = 0; z1 < height; ++z1) {
                try {
                    // The low two bits of the shifted origin give the window's offset inside the
                    // intermediate grid, which undoes the floor taken in x = x2 >> 2.
                    System.arraycopy(opixels, (z1 + (z2 & 3)) * ow + (x2 & 3), r1, z1 * width, width);
                }
                catch (WrappedReportException e) {
                    throw rethrow(e);
                }
            }
            return r1;
        }
        catch (WrappedReportException e) {
            throw rethrow(e);
        }
    }

    private static WrappedReportException rethrow(WrappedReportException e) {
        // Returns the exception unchanged, so each catch rethrows the same object.
        return e;
    }
}
