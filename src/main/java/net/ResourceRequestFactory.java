/*
 * Returns the same ResourceId for every ItemStack, built from entries 2 and 1 of a three-entry
 * string table that the static initializer fills once at class load; create never reads the stored
 * source renderer.
 */
package net;

class ResourceRequestFactory implements RequestFactory {
    final ScreenRenderer2 source;
    private static final String name;
    private static final String[] strings;

    ResourceRequestFactory(ScreenRenderer2 source) {
        this.source = source;
    }

    @Override
    public ResourceId create(ItemStack itemStack) {
        return new ResourceId(strings[2], strings[1]);
    }

    static {
        strings = new String[3];
        int index = 0;
        String raw = "";
        int length = "".length();
        // The first segment is 11 chars long; each later length is the char right after the
        // previous segment, and the loop stops once offset reaches the end of raw.
        char key = 11;
        int offset = -1;
        while (true) {
            offset++;
            String encoded = raw.substring(offset, offset + key);
            int seed = 83;
            char[] chars = encoded.toCharArray();
            int counter = 0;
            while (counter < chars.length) {
                char decoded = chars[counter];
                int k;
                switch (counter % 7) {
                    case 0:
                        k = 79;
                        break;
                    case 1:
                        k = 60;
                        break;
                    case 2:
                        k = 45;
                        break;
                    case 3:
                        k = 13;
                        break;
                    case 4:
                        k = 121;
                        break;
                    case 5:
                        k = 73;
                        break;
                    default:
                        k = 84;
                }
                // Each char is XORed with 83 ^ k, where k cycles by position mod 7, so position 0
                // uses 83 ^ 79 = 28.
                chars[counter] = (char) (decoded ^ (seed ^ k));
                counter++;
            }
            String decodedString = new String(chars).intern();
            strings[index++] = decodedString;
            offset += key;
            if (offset >= length) break;
            key = raw.charAt(offset);
        }
        name = strings[0];
    }
}
