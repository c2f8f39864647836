package net;

public class PlayerSettingModule extends Module3 {

    public final TaggedNode setting = new TaggedNode(STRINGS[1], this, STRINGS[0]);
    private static final String[] STRINGS;

    static {
        String[] strings = new String[3];
        decodeSegment("", 3, 22, strings, 0);
        STRINGS = strings;
    }

    public PlayerSettingModule() {
        super(STRINGS[2], Category.PLAYER);
    }

    // Each chunk after the first is preceded by a char holding its length.
    private static int decodeSegment(String data, int length, int key, String[] out, int count) {
        int index = 0;
        while (true) {
            out[count++] = decode(data.substring(index, index + length), key);
            index += length;
            if (index >= data.length()) return count;
            length = data.charAt(index++);
        }
    }

    private static String decode(String chunk, int key) {
        char[] chars = chunk.toCharArray();
        for (int pos = 0; pos < chars.length; pos++) {
            int mask;
            switch (pos % 7) {
                case 0:
                    mask = 71;
                    break;
                case 1:
                    mask = 21;
                    break;
                case 2:
                    mask = 60;
                    break;
                case 3:
                    mask = 76;
                    break;
                case 4:
                    mask = 41;
                    break;
                case 5:
                    mask = 89;
                    break;
                default:
                    mask = 7;
                    break;
            }
            chars[pos] = (char) (chars[pos] ^ (key ^ mask));
        }
        return new String(chars).intern();
    }

}
