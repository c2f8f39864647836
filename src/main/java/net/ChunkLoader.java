/*
 * Holds a source position, two directions, a chunk cache and size settings, and serves chunk
 * requests from that cache. load turns relative coordinates into a cache key through
 * PredicateMatcher.offsetPosition, using source, start and end, then fetches the value with
 * getUnchecked, so the cache's loader builds any chunk that is missing. toString labels the fields
 * with names from the static string table, which the class initializer fills before any instance
 * can exist.
 */
package net;

import com.google.common.base.Objects;
import com.google.common.cache.LoadingCache;

public class ChunkLoader {
    private final BlockPos source;
    private final Direction2 start;
    private final Direction2 end;
    /**
     * Raw cache type: load casts each value to Chunk, so the loader must produce Chunk instances
     * or load throws ClassCastException.
     */
    private final LoadingCache cache;
    private final int chunkSize;
    private final int radius;
    private final int lodLevel;
    private static final String[] strings;

    public ChunkLoader(final BlockPos source, final Direction2 start, final Direction2 end, final LoadingCache cache, final int chunkSize, final int radius, final int lodLevel) {
        super();
        this.source = source;
        this.start = start;
        this.end = end;
        this.cache = cache;
        this.chunkSize = chunkSize;
        this.radius = radius;
        this.lodLevel = lodLevel;
    }

    public BlockPos getSource() {
        return this.source;
    }

    public Direction2 getStart() {
        return this.start;
    }

    public Direction2 getEnd() {
        return this.end;
    }

    public int getChunkSize() {
        return this.chunkSize;
    }

    public int getRadius() {
        return this.radius;
    }

    public Chunk load(final int startY, final int relXAtY, final int relX) {
        // Uses the getters rather than the fields for the directions, then passes the three
        // coordinates in the same order they arrive.
        return (Chunk)this.cache.getUnchecked(PredicateMatcher.offsetPosition(this.source, this.getStart(), this.getEnd(), startY, relXAtY, relX));
    }

    @Override
    public String toString() {
        // Output lists end first, then start, then source, each under the label held at the shown
        // index.
        return Objects.toStringHelper(this).add(ChunkLoader.strings[1], this.end).add(ChunkLoader.strings[2], this.start).add(ChunkLoader.strings[0], this.source).toString();
    }

    static {
        // Fills three labels from length-prefixed parts: the first part is 12 chars long, and each
        // later part's length is the char right after the previous part.
        final String[] decoded = new String[3];
        int count = 0;
        final String packed = "";
        final int packedLength = "".length();
        char partLength = '\f';
        int offset = -1;
        while (true) {
            offset++;
            final char[] array = packed.substring(offset, offset + partLength).toCharArray();
            for (int j = 0; j < array.length; j++) {
                final int i;
                switch (j % 7) {
                    case 0:
                        i = 30;
                        break;
                    case 1:
                        i = 100;
                        break;
                    case 2:
                        i = 93;
                        break;
                    case 3:
                        i = 38;
                        break;
                    case 4:
                        i = 2;
                        break;
                    case 5:
                        i = 82;
                        break;
                    default:
                        i = 29;
                        break;
                }
                // The mask is 34 XOR a table value chosen by j % 7, so it repeats every seven
                // chars within a part.
                array[j] = (char) (array[j] ^ (34 ^ i));
            }
            decoded[count++] = new String(array).intern();
            // Moves past the part; the loop ends once the offset reaches the packed length,
            // otherwise the next char gives the next part's length.
            if ((offset += partLength) >= packedLength) {
                break;
            }
            partLength = packed.charAt(offset);
        }
        strings = decoded;
    }
}
