/*
 * Walks grid positions layer by layer. For each major (x) index from the start up to but not
 * including the end, it visits a minor by alt window sized from the two corner positions, then
 * shifts both windows by stepX and stepY. The constructor sets the start state, and nextPoint
 * hands out the current point before calling step to advance. hasMore caches whether another point
 * remains, so hasNext only reads it. Every point returned is the same object, rewritten on each
 * call.
 */
package net;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class GridLineIterator implements Iterator {
    private double stepX;
    private double stepY;
    private int startMajor;
    private int endMajor;
    private double startMinor;
    private double altPos;
    private double startAlt;
    private double endAlt;
    private int majorIndex;
    private double minorPos;
    private double endMinor;
    /**
     * This object is reused for every point, so a caller that keeps a returned point past the next
     * call must copy it.
     */
    private Offset current = new Offset(0, 0, 0);
    private boolean hasMore;
    private static final String[] strings;

    // Decodes the string table in two passes with different keys.
    static {
        String[] decoded = new String[5];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        int chunkLength = 15;
        int pos = -1;
        int key = 45;
        boolean lastPart = false;

        while (true) {
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int mask;
                switch (k % 7) {
                    case 0:
                        mask = 8;
                        break;
                    case 1:
                        mask = 39;
                        break;
                    case 2:
                        mask = 2;
                        break;
                    case 3:
                        mask = 45;
                        break;
                    case 4:
                        mask = 26;
                        break;
                    case 5:
                        mask = 86;
                        break;
                    default:
                        mask = 32;
                        break;
                }
                chars[k] = (char) (chars[k] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            pos += chunkLength;
            if (pos < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            if (lastPart) {
                break;
            }
            packed = "";
            packedLength = packed.length();
            chunkLength = 7;
            pos = -1;
            key = 69;
            lastPart = true;
        }
        strings = decoded;
    }

    public GridLineIterator(BlockPos from, BlockPos to, double stepX, double stepY) {
        int guard = Guard.getDepth();
        this.hasMore = false;
        this.stepX = stepX;
        this.stepY = stepY;
        this.startMajor = from.getX();
        this.endMajor = to.getX();
        this.startMinor = from.getY();
        // Subtracting 0.5 makes the upper bound exclusive: with to.y = 12 the minor range admits
        // values below 11.5, so 10 and 11 but not 12.
        this.endMinor = to.getY() - 0.5D;
        this.startAlt = from.getZ();
        this.endAlt = to.getZ() - 0.5D;
        this.majorIndex = this.startMajor;
        this.minorPos = this.startMinor;
        this.altPos = this.startAlt;
        if (guard == 0) {
            this.hasMore = (this.majorIndex & 1) != 0;
        } else {
            // An empty box, where any start coordinate is not below its end, yields no points at
            // all.
            this.hasMore = this.majorIndex < this.endMajor && this.minorPos < this.endMinor && this.altPos < this.endAlt;
        }
    }

    public boolean hasNext() {
        return this.hasMore;
    }

    public BlockPos nextPoint() {
        int guard = Guard.guardValue();
        if (guard == 0) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }

            this.current.set(this.majorIndex, this.minorPos, this.altPos);
            this.step();
            // This is the same bounds test as in the constructor. step moves each window's start
            // and end together, so a layer keeps its size, and iteration stops once majorIndex
            // reaches endMajor.
            this.hasMore = this.majorIndex < this.endMajor && this.minorPos < this.endMinor && this.altPos < this.endAlt;
        } else {
            this.hasMore = (this.majorIndex & 1) != 0;
        }
        return this.current;
    }

    /**
     * Advances alt first, then minor, then major, like an odometer. With main's corners (-2,10,20)
     * and (2,12,22), the ends are 11.5 and 21.5, and the first layer is (-2,10,20), (-2,10,21),
     * (-2,11,20), (-2,11,21). The next carry moves startMinor to 9.5 and endMinor to 11.0,
     * startAlt to 20.5 and endAlt to 22.0, and majorIndex to -1.
     */
    private void step() {
        int guard = Guard.guardValue();
        ++this.altPos;
        if (guard != 0) {
            return;
        }
        if (this.altPos >= this.endAlt) {
            this.altPos = this.startAlt;
            ++this.minorPos;
            if (this.minorPos >= this.endMinor) {
                this.minorPos = this.startMinor;
                // Both ends shift by the same step so each layer keeps its width. The positions
                // are set to the new starts only after the shift.
                this.startMinor += this.stepX;
                this.endMinor += this.stepX;
                this.minorPos = this.startMinor;
                this.startAlt += this.stepY;
                this.endAlt += this.stepY;
                this.altPos = this.startAlt;
                ++this.majorIndex;
            }
        }

    }

    public void remove() {
        // Removal is unsupported and always throws.
        throw new RuntimeException(strings[0]);
    }

    /**
     * Prints the corner positions and steps, then each point the iterator produces, one per line.
     */
    public static void main(String[] args) throws Exception {
        int guard = Guard.getDepth();
        BlockPos from = new BlockPos(-2, 10, 20);
        BlockPos to = new BlockPos(2, 12, 22);
        double stepX = -0.5D;
        double stepY = 0.5D;
        GridLineIterator iterator = new GridLineIterator(from, to, stepX, stepY);
        PrintStream out = System.out;
        out.println(new StringBuilder(strings[3]).append(from).append(strings[4]).append(to).append(strings[1])
                .append(stepX).append(strings[2]).append(stepY).toString());

        boolean checkNext = guard != 0;
        while (true) {
            if (checkNext && !iterator.hasNext()) {
                return;
            }
            BlockPos point = iterator.nextPoint();
            System.out.println(new StringBuilder().append(point).toString());
            checkNext = true;
        }
    }

    /**
     * Entry point for the raw Iterator interface; it delegates to nextPoint.
     */
    public Object next() {
        return this.nextPoint();
    }
}
