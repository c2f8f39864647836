package net;

public class Point3 {
    public final float x;
    public final float y;
    public final String name;
    private static final String[] strings;

    public Point3(final String name, final float x, final float y) {
        this.name = name;
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public String getPrefixedName() {
        return String.valueOf(String.valueOf(new StringBuilder().append(Point3.strings[1]).append(this.name)));
    }

    public String getKey() {
        return String.valueOf(String.valueOf(new StringBuilder().append(Point3.strings[0]).append(this.name)));
    }

    public String toDisplay() {
        return this.getPrefixedName();
    }

    static {
        strings = decodeStrings();
    }

    // decodes the class's string table from its encoded source
    private static String[] decodeStrings() {
        final String[] table = new String[2];
        int count = 0;
        final String source = "";
        final int sourceLength = source.length();
        char partLength = '\u0005';
        int pos = -1;
        while (true) {
            pos++;
            final char[] chars = source.substring(pos, pos + partLength).toCharArray();
            final int key = 101;
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0: {
                        mask = 42;
                        break;
                    }
                    case 1: {
                        mask = 10;
                        break;
                    }
                    case 2: {
                        mask = 86;
                        break;
                    }
                    case 3: {
                        mask = 76;
                        break;
                    }
                    case 4: {
                        mask = 74;
                        break;
                    }
                    case 5: {
                        mask = 86;
                        break;
                    }
                    default: {
                        mask = 24;
                        break;
                    }
                }
                chars[j] = (char)(chars[j] ^ (key ^ mask));
            }
            table[count++] = new String(chars).intern();
            pos += partLength;
            if (pos >= sourceLength) {
                return table;
            }
            partLength = source.charAt(pos);
        }
    }
}
