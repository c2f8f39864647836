/*
 * Callable that builds a text line from a ScaledSize and the display of a StatsHolder. call only
 * delegates to format, which fills the first unpacked format string with the scaled width and
 * height, the display width and height, and the scale, in that order. The static block unpacks the
 * format strings at class load, before any format call can run, and lookupKey keeps the second
 * entry.
 */
package net;

import java.util.concurrent.Callable;

class StatsFormatTask
implements Callable {
    /**
     * The display is looked up through this holder on each format call, so its dimensions are read
     * when the task runs, not when it is built.
     */
    final StatsHolder owner;
    private final ScaledSize stats;
    private static final String[] formats;
    private static final String lookupKey;

    StatsFormatTask(StatsHolder statsHolder, ScaledSize scaledSize) {
        this.owner = statsHolder;
        this.stats = scaledSize;
    }

    public String format() throws Exception {
        return String.format(formats[0], this.stats.getWidth(), this.stats.getHeight(), StatsHolder.getDisplay(this.owner).displayWidth, StatsHolder.getDisplay(this.owner).displayHeight, this.stats.getScale());
    }

    @Override
    public Object call() throws Exception {
        return this.format();
    }

    static {
        // Sized for two entries: index 0 is the format string and index 1 becomes lookupKey.
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // Only the first chunk length is fixed; each later length is the character right after the
        // previous chunk.
        char chunkLength = '8';
        int offset = -1;
        while (true) {
            // Starting at -1 and incrementing first makes each chunk begin one past the length
            // character that comes before it.
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 37;
                        break;
                    case 1:
                        mask = 26;
                        break;
                    case 2:
                        mask = 117;
                        break;
                    case 3:
                        mask = 10;
                        break;
                    case 4:
                        mask = 32;
                        break;
                    case 5:
                        mask = 101;
                        break;
                    default:
                        mask = 25;
                        break;
                }
                // Each character is XORed with 72 combined with a mask that repeats every seven
                // positions.
                chars[index] = (char) (chars[index] ^ (72 ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            // There is one packed table, so the loop ends as soon as the offset passes its end.
            break;
        }
        formats = decoded;
        lookupKey = StatsFormatTask.formats[1];
    }
}
