/*
 * Maps blend mode names to integer constants and applies the matching OpenGL blend state through
 * GlStateManager. A static block fills a string table once, when the class loads. parseMode
 * compares trimmed, lower-cased input against entries of that table and falls back to
 * DEFAULT_MODE. applyMode takes one of those constants plus an alpha value, sets blending, alpha
 * test, blend factors and the current colour, then calls resetBlendMode. setAlpha repeats the
 * MODE_1 settings without the reset call.
 */
package net;

public class BlendMode {
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    public static final int MODE_6 = 6;
    public static final int MODE_7 = 7;
    public static final int MODE_8 = 8;

    /**
     * Returned for null and unrecognised names; it has the same value as MODE_1, so callers cannot
     * tell a failed parse from an explicit MODE_1.
     */
    public static final int DEFAULT_MODE = 1;

    /**
     * Holds ten entries filled by the static block; parseMode reads indices 0 to 9, and index 5 is
     * used as the log prefix rather than as a mode name.
     */
    private static final String[] STRINGS;

    // Decodes the string table, which is stored in two encoded parts with different keys.
    static {
        String[] strings = new String[10];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        int chunkLength = 3;
        int index = -1;
        int key = 110;
        boolean secondPart = false;
        while (true) {
            // The pre-increment steps past the length character, because every chunk after the
            // first takes its length from the character just before it (see the assignment to
            // chunkLength below); each part starts with a fixed length of 3 or 7.
            char[] chars = data.substring(++index, index + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                // The mask cycles with period seven by position within the chunk and is combined
                // with the part's key, so the same input character can decode differently at
                // different positions and in different parts.
                switch (i % 7) {
                    case 0:
                        mask = 37;
                        break;
                    case 1:
                        mask = 93;
                        break;
                    case 2:
                        mask = 92;
                        break;
                    case 3:
                        mask = 100;
                        break;
                    case 4:
                        mask = 113;
                        break;
                    case 5:
                        mask = 117;
                        break;
                    default:
                        mask = 1;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (key ^ mask));
            }
            // count is never reset between parts, so entries from the second part follow on after
            // those of the first in the same array.
            strings[count++] = new String(chars).intern();
            if ((index += chunkLength) < dataLength) {
                chunkLength = data.charAt(index);
                continue;
            }
            // When the first part runs out, index, key, data and the starting chunk length are
            // reset for the second part; the loop ends only after the second part is exhausted.
            if (secondPart) {
                break;
            }
            secondPart = true;
            data = "";
            dataLength = data.length();
            chunkLength = 7;
            index = -1;
            key = 89;
        }
        STRINGS = strings;
    }


    /**
     * Parses a mode name into its mode constant.
     * @param stringIn Mode string.
     * @return Corresponding mode constant, or DEFAULT_MODE on failure.
     */
    public static int parseMode(String stringIn) {
        // Null input returns the default without logging, unlike an unknown name.
        if (stringIn == null) {
            return DEFAULT_MODE;
        }

        // Lower-casing and trimming make matching case-insensitive and tolerant of surrounding
        // spaces, so a table entry can only match if it is stored in lower case with no outer
        // spaces.
        String trimmed = stringIn.toLowerCase().trim();

        // Table order differs from mode order: MODE_0 comes from entry 1 and MODE_1 from entry 0,
        // so reordering the table silently changes the mapping.
        if (trimmed.equals(STRINGS[1])) {
            return MODE_0;
        } else if (trimmed.equals(STRINGS[0])) {
            return MODE_1;
        } else if (trimmed.equals(STRINGS[2])) {
            return MODE_2;
        } else if (trimmed.equals(STRINGS[9])) {
            return MODE_3;
        } else if (trimmed.equals(STRINGS[7])) {
            return MODE_4;
        } else if (trimmed.equals(STRINGS[6])) {
            return MODE_5;
        } else if (trimmed.equals(STRINGS[3])) {
            return MODE_6;
        } else if (trimmed.equals(STRINGS[4])) {
            return MODE_7;
        } else if (trimmed.equals(STRINGS[8])) {
            return MODE_8;
        } else {
            // Unknown names are logged with entry 5 as the prefix, followed by the normalised
            // text, not the raw input.
            Log.error(STRINGS[5] + trimmed);
            return DEFAULT_MODE;
        }
    }

    /**
     * Sets the OpenGL blend function for a given blend mode.
     * @param mode Mode constant.
     * @param alpha Alpha value.
     */
    public static void applyMode(int mode, float alpha) {
        // Each blending case enables blending and disables the alpha test before setting factors;
        // a value outside 0 to 8 matches no case, changes none of that state and reaches only
        // resetBlendMode.
        switch (mode) {
            case MODE_0:
                GlStateManager.enableBlend();
                GlStateManager.disableAlphaTest();
                GlStateManager.blendFunc(770, 771);

                // MODE_0 and MODE_1 keep full RGB and carry alpha in the alpha channel; most other
                // blending modes scale RGB by alpha instead, e.g. alpha 0.5 gives colour (0.5,
                // 0.5, 0.5, 1.0).
                GlStateManager.color(1.0f, 1.0f, 1.0f, alpha);

                break;
            case MODE_1:
                GlStateManager.enableBlend();
                GlStateManager.disableAlphaTest();
                GlStateManager.blendFunc(770, 1);

                GlStateManager.color(1.0f, 1.0f, 1.0f, alpha);

                break;
            case MODE_2:
                GlStateManager.enableBlend();
                GlStateManager.disableAlphaTest();
                GlStateManager.blendFunc(775, 0);

                GlStateManager.color(alpha, alpha, alpha, 1.0f);

                break;
            case MODE_3:
                GlStateManager.enableBlend();
                GlStateManager.disableAlphaTest();
                GlStateManager.blendFunc(774, 771);

                // Only MODE_3 scales all four channels, so alpha 0.5 gives (0.5, 0.5, 0.5, 0.5).
                GlStateManager.color(alpha, alpha, alpha, alpha);

                break;
            case MODE_4:
                GlStateManager.enableBlend();
                GlStateManager.disableAlphaTest();
                GlStateManager.blendFunc(1, 1);

                GlStateManager.color(alpha, alpha, alpha, 1.0f);

                break;
            case MODE_5:
                GlStateManager.enableBlend();
                GlStateManager.disableAlphaTest();
                GlStateManager.blendFunc(0, 769);

                GlStateManager.color(alpha, alpha, alpha, 1.0f);

                break;
            case MODE_6:
                GlStateManager.enableBlend();
                GlStateManager.disableAlphaTest();
                GlStateManager.blendFunc(1, 769);

                GlStateManager.color(alpha, alpha, alpha, 1.0f);

                break;
            case MODE_7:
                GlStateManager.enableBlend();
                GlStateManager.disableAlphaTest();
                GlStateManager.blendFunc(774, 768);

                GlStateManager.color(alpha, alpha, alpha, 1.0f);

                break;
            case MODE_8:
                // MODE_8 turns blending off and the alpha test on, and sets no blend factors, so
                // alpha reaches only the colour's alpha channel.
                GlStateManager.disableBlend();
                GlStateManager.enableAlphaTest();

                GlStateManager.color(1.0f, 1.0f, 1.0f, alpha);

                break;
        }
        // Runs after every case, including unmatched modes.
        GlStateManager.resetBlendMode();
    }

    /**
     * Sets the OpenGL blend function to additive blending, and sets the alpha value of the render system.
     * @param alpha Alpha value.
     */
    public static void setAlpha(float alpha) {
        // Same state as applyMode(MODE_1, alpha) but without the trailing resetBlendMode call.
        GlStateManager.enableBlend();
        GlStateManager.disableAlphaTest();
        GlStateManager.blendFunc(770, 1);

        GlStateManager.color(1.0f, 1.0f, 1.0f, alpha);
    }
}
