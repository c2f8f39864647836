/*
 * ClickEvent is an immutable pairing of a ClickAction and a name, with value equality, hashing and
 * a text form built from a decoded string table. A static flags array, set through setFlags and
 * read through getFlags, is shared across all instances. The static initializer sets it to a
 * five-element array before building the string table. equals and hashCode choose their branch on
 * whether that array is null.
 */
package net;

public class ClickEvent
{
    private final ClickAction profile;
    private final String name;
    private static String[] flags;
    private static final String[] strings;

    // Decodes the packed string table, each chunk prefixed by its length
    static {
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        setFlags(new String[5]);
        // The first chunk is nine characters long. Each later chunk's length is the character that
        // directly follows the previous chunk.
        char chunkLength = '\t';
        int index = -1;
        while (true) {
            index++;
            char[] chars = packed.substring(index, index + chunkLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int key;
                switch (j % 7) {
                    case 0:
                        key = 119;
                        break;
                    case 1:
                        key = 91;
                        break;
                    case 2:
                        key = 51;
                        break;
                    case 3:
                        key = 43;
                        break;
                    case 4:
                        key = 92;
                        break;
                    case 5:
                        key = 52;
                        break;
                    default:
                        key = 109;
                        break;
                }
                // The mask depends only on the character's position modulo 7, so the key sequence
                // repeats every seven characters.
                chars[j] = (char) (chars[j] ^ (63 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            // This moves index onto the length character. The index++ at the top of the loop then
            // steps past it to the start of the next chunk.
            if ((index += chunkLength) < packedLength) {
                chunkLength = packed.charAt(index);
                continue;
            }
            break;
        }
        strings = decoded;
    }

    public ClickEvent(final ClickAction profile, final String name) {
        this.profile = profile;
        this.name = name;
    }

    public ClickAction getProfile() {
        return this.profile;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(final Object o) {
        final String[] flags = getFlags();
        final Object candidate;
        if (flags == null) {
            candidate = this;
        }
        else {
            if (this == o) {
                return true;
            }
            candidate = o;
        }
        if (candidate == null) {
            return false;
        }
        Object compared = getClass();
        // With flags set, the class must match exactly, so an instance of a subclass never equals
        // a ClickEvent.
        if (flags != null) {
            if (compared != o.getClass()) {
                return false;
            }
            compared = o;
        }
        final ClickEvent event = (ClickEvent) compared;
        // The profile is compared by reference, so equal events must share the same ClickAction
        // instance.
        if (this.profile != event.profile) {
            return false;
        }
        if (this.name != null) {
            return this.name.equals(event.name);
        }
        return event.name == null;
    }

    @Override
    public String toString() {
        return ClickEvent.strings[1] + this.profile + ClickEvent.strings[0] + this.name + '\'' + '}';
    }

    @Override
    public int hashCode() {
        final String[] flags = getFlags();
        // The profile must be non-null. For example, a profile hash of 2 and a null name give 62.
        int result = 31 * this.profile.hashCode();
        if (flags == null) {
            result += this.name.hashCode();
            // When flags is null, this also replaces FlagHolder's shared array with a four-element
            // one.
            FlagHolder.setFlags(new String[4]);
        }
        else {
            result += this.name != null ? this.name.hashCode() : 0;
        }
        return result;
    }

    public static void setFlags(final String[] flags) {
        ClickEvent.flags = flags;
    }

    public static String[] getFlags() {
        return ClickEvent.flags;
    }
}
