/*
 * Supplies a Transformer that fills a format string with the display name of the owner's inventory
 * key. If formatting fails, it returns an error text instead of throwing. That text's prefix is
 * built once at class load by the XOR decode helper.
 */
package net;

class FormattedTextProvider implements Transformer {
    FormattedTextProvider(final Minecraft2 owner) {
        this.owner = owner;
    }

    @Override
    public String transform(final String text) {
        try {
            // The key name is the only format argument, so a pattern with one %s gets it. A
            // pattern that needs more arguments, or has a bad specifier, throws and lands in the
            // catch below.
            return String.format(text, GameOptions.getKeyDisplayName(FormattedTextProvider.this.owner.options.keyInventory.getId()));
        } catch (Exception e) {
            // Failure becomes a returned string rather than a thrown exception, so callers always
            // get text back: the decoded prefix followed by the exception's localized message.
            return String.valueOf(new StringBuilder(errorPrefix).append(e.getLocalizedMessage()));
        }
    }

    final Minecraft2 owner;
    private static final String errorPrefix = decode("", 122);

    /**
     * Each char is XORed with seed ^ mask, where mask cycles through seven fixed values by index
     * modulo 7. For example, index 8 uses mask 11, so with seed 122 that char is XORed with 113.
     * The result is interned.
     */
    private static String decode(final String text, final int seed) {
        final char[] chars = text.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0: {
                    mask = 86;
                    break;
                }
                case 1: {
                    mask = 11;
                    break;
                }
                case 2: {
                    mask = 115;
                    break;
                }
                case 3: {
                    mask = 35;
                    break;
                }
                case 4: {
                    mask = 56;
                    break;
                }
                case 5: {
                    mask = 27;
                    break;
                }
                default: {
                    mask = 103;
                    break;
                }
            }
            chars[index] = (char) (chars[index] ^ (seed ^ mask));
        }

        return new String(chars).intern();
    }
}
