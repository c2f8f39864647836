/*
 * Wraps a LevelData as a Callable whose result is a string built from a decoded format pattern
 * filled with the level's time and last-played values, read through static LevelData accessors.
 */
package net;

import java.util.concurrent.Callable;

class InfoCallable implements Callable {
    /**
     * The level whose values are formatted; it is fixed at construction.
     */
    final LevelData levelData;

    InfoCallable(LevelData parent) {
        this.levelData = parent;
    }

    public String describe() throws Exception {
        // The two values fill the format's placeholders in order: time first, then last-played.
        return String.format(this.formatString, new Object[]{LevelData.timeOf(this.levelData), LevelData.lastPlayedOf(this.levelData)});
    }

    @Override
    public Object call() throws Exception {
        // Returns the same string as describe, so it can be run as a task.
        return describe();
    }

    private static final String formatString;

    static {
        // Each char is XORed with 87 ^ mask, where mask cycles through seven values by index mod
        // 7.
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 70;
                    break;
                case 1:
                    mask = 20;
                    break;
                case 2:
                    mask = 3;
                    break;
                case 3:
                    mask = 68;
                    break;
                case 4:
                    mask = 82;
                    break;
                case 5:
                    mask = 78;
                    break;
                default:
                    mask = 101;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (87 ^ mask));
        }
        formatString = new String(chars).intern();
    }
}
