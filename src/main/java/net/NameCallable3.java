/*
 * Builds a text key from a sprite's two size values joined by a separator taken from a static
 * string table, and hands it out through Callable so the key is only built when call runs.
 */
package net;

import java.util.concurrent.Callable;

class NameCallable3 implements Callable {
    final TextureAtlas owner;
    private final Sprite source;
    /**
     * Set once in the static initializer to the second entry of the decoded table.
     */
    private static final String label;
    /**
     * Filled by the static initializer with two decoded entries; entry 0 is the separator between
     * width and height in the key.
     */
    private static final String[] strings;
    
    NameCallable3(final TextureAtlas owner, final Sprite source) {
        super();
        this.owner = owner;
        this.source = source;
    }
    
    /**
     * Concatenates width, separator and height in that order, so width 16 and height 32 give "16",
     * then strings[0], then "32".
     */
    public String buildKey() throws Exception {
        return new StringBuilder(String.valueOf(this.source.getWidth2())).append(strings[0]).append(this.source.getHeight2()).toString();
    }

    @Override
    public Object call() throws Exception {
        return this.buildKey();
    }
    
    static {
        // Decodes chunks one after another: each character is XORed with key ^ salt, the salt
        // cycling with the character's index modulo 7, and the character after each chunk gives
        // the next chunk's length.
        final String[] decoded = new String[2];
        int count = 0;
        final String encoded = "";
        final int length = encoded.length();
        int chunkLength = 3;
        int position = -1;
        final int key = 34;
        while (true) {
            // Starting at -1 makes the first chunk begin at 0; later increments step past the
            // length character.
            ++position;
            final char[] chars = encoded.substring(position, position + chunkLength).toCharArray();
            for (int index = 0; index < chars.length; ++index) {
                final int salt;
                switch (index % 7) {
                    case 0: {
                        salt = 30;
                        break;
                    }
                    case 1: {
                        salt = 109;
                        break;
                    }
                    case 2: {
                        salt = 12;
                        break;
                    }
                    case 3: {
                        salt = 18;
                        break;
                    }
                    case 4: {
                        salt = 66;
                        break;
                    }
                    case 5: {
                        salt = 120;
                        break;
                    }
                    default: {
                        salt = 55;
                        break;
                    }
                }
                // For index 0 the mask is 34 ^ 30 = 60; index 8 reuses the salt of index 1, since
                // 8 % 7 = 1.
                chars[index] = (char)(chars[index] ^ (key ^ salt));
            }
            decoded[count++] = new String(chars).intern();
            position += chunkLength;
            if (position >= length) {
                break;
            }
            chunkLength = encoded.charAt(position);
        }
        strings = decoded;
        label = NameCallable3.strings[1];
    }
}
