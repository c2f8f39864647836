/*
 * Holds one string value that is written to and read from a CompoundTag under keys built in the
 * static initializer. EMPTY is the shared instance for the empty string, and readFrom returns it
 * when the expected string entry is absent.
 */
package net;

public class Identifier {
    public static final Identifier EMPTY;
    private final String value;

    static {

        // encKey is split into chunks: the first is 4 characters, and each later chunk's length is
        // the character just before it. After the first chunk pos is 4, charAt(4) gives the next
        // length, and pos++ skips that character.
        String[] keys = new String[2];
        int idx = 0;
        String encKey = "";
        int encLength = encKey.length();
        char chunkSize = 4;
        int pos = -1;
        while (true) {
            pos++;
            char[] chunkChars = encKey.substring(pos, pos + chunkSize).toCharArray();
            int k = chunkChars.length;
            for (int j = 0; j < k; ++j) {
                chunkChars[j] ^= 0x68 ^ (j % 7 == 0 ? 6 :
                        j % 7 == 1 ? 5 :
                                j % 7 == 2 ? 70 :
                                        j % 7 == 3 ? 98 :
                                                j % 7 == 4 ? 80 :
                                                        j % 7 == 5 ? 49 :
                                                                71);
            }
            keys[idx++] = new String(chunkChars).intern();
            if ((pos += chunkSize) >= encLength) {
                break;
            }
            // each further chunk is preceded by its length
            chunkSize = encKey.charAt(pos);
        }
        KEYS = keys;
        EMPTY = new Identifier("");
    }

    public Identifier(String value) {
        this.value = value;
    }

    public boolean isEmpty() {
        int flag = World.getCheckFlag();
        // A null value counts as empty only when World.getCheckFlag returns 0; otherwise
        // String.isEmpty decides.
        if (flag == 0 && value == null) {
            return true;
        }
        return value.isEmpty();
    }

    public String getValue() {
        return this.value;
    }

    public void writeTo(CompoundTag tag) {
        tag.putString(KEYS[0], this.value);
    }

    public static Identifier readFrom(CompoundTag tag) {
        int flag = World.getReadFlag();
        if (flag == 0) {
            return new Identifier(tag.getString(KEYS[1]));
        }
        // Tag type 8 is the NBT string type, so a missing or non-string entry yields EMPTY rather
        // than a new instance.
        if (!tag.hasTagType(KEYS[1], 8)) {
            return EMPTY;
        } else {
            String value = tag.getString(KEYS[0]);
            return new Identifier(value);
        }
    }

    private static final String[] KEYS;
}
