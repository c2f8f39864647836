/*
 * Improved gradient noise: a seeded, shuffled permutation table and random coordinate offsets
 * define the lattice, and accumulateNoise walks a grid of sample points, hashes each point's cell
 * corners through the table, blends corner gradients with a quintic fade and adds the scaled
 * result into a caller-owned array. A one-layer request takes a 2D x/z path; otherwise a 3D path
 * caches x-blended corner values per y cell. OctaveNoise creates one instance per octave and calls
 * accumulateNoise with the octave frequency.
 */
package net;

import java.util.Random;

public class PerlinNoise extends NoiseGenerator {
    private int[] permutation;
    public double offsetX;
    public double offsetY;
    public double offsetZ;
    private static final double[] GRAD3_X = new double[]{1.0, -1.0, 1.0, -1.0, 1.0, -1.0, 1.0, -1.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, -1.0, 0.0};
    private static final double[] GRAD3_Y = new double[]{1.0, 1.0, -1.0, -1.0, 0.0, 0.0, 0.0, 0.0, 1.0, -1.0, 1.0, -1.0, 1.0, -1.0, 1.0, -1.0};
    private static final double[] GRAD3_Z = new double[]{0.0, 0.0, 0.0, 0.0, 1.0, 1.0, -1.0, -1.0, 1.0, 1.0, -1.0, -1.0, 0.0, 1.0, 0.0, -1.0};
    private static final double[] GRAD2_X = new double[]{1.0, -1.0, 1.0, -1.0, 1.0, -1.0, 1.0, -1.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, -1.0, 0.0};
    private static final double[] GRAD2_Y = new double[]{0.0, 0.0, 0.0, 0.0, 1.0, 1.0, -1.0, -1.0, 1.0, 1.0, -1.0, -1.0, 0.0, 1.0, 0.0, -1.0};

    public PerlinNoise() {
        this(new Random());
    }

    public PerlinNoise(Random random) {
        int i;
        this.permutation = new int[512];
        // Offsets in [0,256) shift every sample, so different seeds read different regions of the
        // lattice.
        this.offsetX = random.nextDouble() * 256.0;
        this.offsetY = random.nextDouble() * 256.0;
        this.offsetZ = random.nextDouble() * 256.0;
        for (i = 0; i < 256; this.permutation[i] = i++) {
        }
        for (i = 0; i < 256; ++i) {
            // Fisher–Yates shuffle: j is drawn from i..255, so slot i is swapped with itself or a
            // later slot and is final after step i.
            int j = random.nextInt(256 - i) + i;
            int k = this.permutation[i];
            this.permutation[i] = this.permutation[j];
            this.permutation[j] = k;
            // The copy into the upper half lets hash chains index past 255: a cell mask is at most
            // 255, a table value plus a mask at most 510, and the +1 corner at most 511.
            this.permutation[i + 256] = this.permutation[i];
        }
    }

    public final double lerp(double x, double min, double max) {
        // Linear blend: x=0 gives min, x=1 gives max, and x=0.25 between 0 and 8 gives 2.
        return min + x * (max - min);
    }

    public final double grad2(int hash, double x, double z) {
        // Only the low four bits of the hash pick one of 16 gradient vectors, so any table value
        // maps to a valid index.
        int i = hash & 0xF;
        return GRAD2_X[i] * x + GRAD2_Y[i] * z;
    }

    public final double grad3(int hash, double x, double y, double z) {
        int i = hash & 0xF;
        return GRAD3_X[i] * x + GRAD3_Y[i] * y + GRAD3_Z[i] * z;
    }

    public void accumulateNoise(double[] noise, double x, double y, double z, int sizeX, int sizeY, int sizeZ, double scaleX, double scaleY, double scaleZ, double offset) {
        // A single layer is sampled on the x/z plane only
        if (sizeY == 1) {
            int outputIndex = 0;
            // Each sample is weighted by 1/offset, so with offset 0.5 the value counts double.
            double interpolatedValue = 1.0 / offset;
            int ptCount = 0;
            while (ptCount < sizeX) {
                double currentX = x + ptCount * scaleX + this.offsetX;
                int floorX = (int)currentX;
                int xCompare = currentX < floorX ? -1 : (currentX == floorX ? 0 : 1);
                // A cast truncates toward zero, so negative non-integers need one subtracted to
                // get the floor: -1.5 casts to -1, is below it, floors to -2 and leaves fraction
                // 0.5; the mask then wraps -2 to 254.
                int wrappedX = xCompare < 0 ? floorX - 1 : floorX;
                int currentXMask = wrappedX & 0xFF;
                double gradXY2 = currentX -= wrappedX;
                // Quintic fade 6t^5-15t^4+10t^3 maps 0 to 0, 1 to 1 and 0.5 to 0.5, with zero
                // slope at both ends so cell borders blend smoothly.
                double shapedXY = currentX * currentX * currentX * (currentX * (currentX * 6.0 - 15.0) + 10.0);
                int ptCount2 = 0;
                while (ptCount2 < sizeZ) {
                    double currentZ = z + ptCount2 * scaleZ + this.offsetZ;
                    int floorZ = (int)currentZ;
                    int zCompare = currentZ < floorZ ? -1 : (currentZ == floorZ ? 0 : 1);
                    int wrappedZ = zCompare < 0 ? floorZ - 1 : floorZ;
                    int currentZMask = wrappedZ & 0xFF;
                    double gradZX = currentZ -= wrappedZ;
                    double shapedZX = currentZ * currentZ * currentZ * (currentZ * (currentZ * 6.0 - 15.0) + 10.0);
                    // The 2D path hashes corners with a y cell of 0; gradXZ then blends along x at
                    // the near z edge and gradX1Z at the far z edge.
                    int iz = this.permutation[currentXMask] + 0;
                    int hashY = this.permutation[iz] + currentZMask;
                    int hashZY = this.permutation[currentXMask + 1] + 0;
                    int hash0Z = this.permutation[hashZY] + currentZMask;
                    double gradXZ = this.lerp(shapedXY, this.grad2(this.permutation[hashY], gradXY2, gradZX), this.grad3(this.permutation[hash0Z], gradXY2 - 1.0, 0.0, gradZX));
                    double gradX1Z = this.lerp(shapedXY, this.grad3(this.permutation[hashY + 1], gradXY2, 0.0, gradZX - 1.0), this.grad3(this.permutation[hash0Z + 1], gradXY2 - 1.0, 0.0, gradZX - 1.0));
                    // Blending the two x-edge values by the z fade gives the sample; output runs
                    // with z fastest, so index = ix*sizeZ + iz.
                    double interpolatedValueXZ = this.lerp(shapedZX, gradXZ, gradX1Z);
                    int n = outputIndex++;
                    // Values are added, not stored, so the array must start zeroed and be at least
                    // sizeX*sizeZ long.
                    noise[n] = noise[n] + interpolatedValueXZ * interpolatedValue;
                    ++ptCount2;
                }
                ++ptCount;
            }
            return;
        }
        int outputIndex = 0;
        double interpolatedValue = 1.0 / offset;
        int previousY = -1;
        int hashY = 0;
        int hashZY = 0;
        int hash00 = 0;
        double gradXY = 0.0;
        double gradZX = 0.0;
        double gradXZ = 0.0;
        double gradX1Z = 0.0;
        for (int ptCount = 0; ptCount < sizeX; ++ptCount) {
            double currentX = x + ptCount * scaleX + this.offsetX;
            int floorX = (int)currentX;
            int xCompare = currentX < floorX ? -1 : (currentX == floorX ? 0 : 1);
            int wrappedX = xCompare < 0 ? floorX - 1 : floorX;
            int currentXMask = wrappedX & 0xFF;
            double gradXY2 = currentX -= wrappedX;
            double shapedZX2 = currentX * currentX * currentX * (currentX * (currentX * 6.0 - 15.0) + 10.0);
            for (int ptCount2 = 0; ptCount2 < sizeZ; ++ptCount2) {
                double currentZ = z + ptCount2 * scaleZ + this.offsetZ;
                int floorZ = (int)currentZ;
                int zCompare = currentZ < floorZ ? -1 : (currentZ == floorZ ? 0 : 1);
                int wrappedZ = zCompare < 0 ? floorZ - 1 : floorZ;
                int currentZMask = wrappedZ & 0xFF;
                double gradZX2 = currentZ -= wrappedZ;
                double shapedXZ = currentZ * currentZ * currentZ * (currentZ * (currentZ * 6.0 - 15.0) + 10.0);
                for (int ptCount3 = 0; ptCount3 < sizeY; ++ptCount3) {
                    double currentY = y + ptCount3 * scaleY + this.offsetY;
                    int floorY = (int)currentY;
                    int yCompare = currentY < floorY ? -1 : (currentY == floorY ? 0 : 1);
                    int wrappedY = yCompare < 0 ? floorY - 1 : floorY;
                    int currentYMask = wrappedY & 0xFF;
                    double gradXY2_ = currentY -= wrappedY;
                    double shapedZY = currentY * currentY * currentY * (currentY * (currentY * 6.0 - 15.0) + 10.0);
                    // Corner values are only recomputed when the y cell changes
                    if (ptCount3 == 0 || currentYMask != previousY) {
                        previousY = currentYMask;
                        int iz = this.permutation[currentXMask] + currentYMask;
                        hashY = this.permutation[iz] + currentZMask;
                        hashZY = this.permutation[iz + 1] + currentZMask;
                        int hash0Z = this.permutation[currentXMask + 1] + currentYMask;
                        hash00 = this.permutation[hash0Z] + currentZMask;
                        int hash01 = this.permutation[hash0Z + 1] + currentZMask;
                        // The four values are x-blends at the corners (y0,z0), (y1,z0), (y0,z1)
                        // and (y1,z1) of the current cell.
                        gradXY = this.lerp(shapedZX2, this.grad3(this.permutation[hashY], gradXY2, gradXY2_, gradZX2), this.grad3(this.permutation[hash00], gradXY2 - 1.0, gradXY2_, gradZX2));
                        gradZX = this.lerp(shapedZX2, this.grad3(this.permutation[hashZY], gradXY2, gradXY2_ - 1.0, gradZX2), this.grad3(this.permutation[hash01], gradXY2 - 1.0, gradXY2_ - 1.0, gradZX2));
                        gradXZ = this.lerp(shapedZX2, this.grad3(this.permutation[hashY + 1], gradXY2, gradXY2_, gradZX2 - 1.0), this.grad3(this.permutation[hash00 + 1], gradXY2 - 1.0, gradXY2_, gradZX2 - 1.0));
                        gradX1Z = this.lerp(shapedZX2, this.grad3(this.permutation[hashZY + 1], gradXY2, gradXY2_ - 1.0, gradZX2 - 1.0), this.grad3(this.permutation[hash01 + 1], gradXY2 - 1.0, gradXY2_ - 1.0, gradZX2 - 1.0));
                    }
                    // Blends by the y fade within each z edge, then by the z fade; output order is
                    // x outer, z middle, y innermost, so index = (ix*sizeZ + iz)*sizeY + iy.
                    double interpolatedValueZY = this.lerp(shapedXZ, this.lerp(shapedZY, gradXY, gradZX), this.lerp(shapedZY, gradXZ, gradX1Z));
                    int n = outputIndex++;
                    noise[n] = noise[n] + interpolatedValueZY * interpolatedValue;
                }
            }
        }
    }
}
