/*
 * Contract for filling a SegmentList buffer from a supplied random source.
 */
package net;

import java.util.Random;

interface ChunkGenerator {
    public void generate(SegmentList buf, Random rand);
}
