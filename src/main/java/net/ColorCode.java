package net;

public class ColorCode {
    public static final ColorCode[] VALUES;
    public static final ColorCode BLACK;
    public static final ColorCode DARK_BLUE;
    public static final ColorCode DARK_GREEN;
    public static final ColorCode DARK_AQUA;
    public static final ColorCode DARK_RED;
    public static final ColorCode DARK_PURPLE;
    public static final ColorCode GOLD;
    public static final ColorCode GRAY;
    public static final ColorCode WHITE;
    public static final ColorCode BLUE;
    public static final ColorCode GREEN;
    public static final ColorCode AQUA;
    public static final ColorCode RED;
    public static final ColorCode LIGHT_PURPLE;
    public static final ColorCode YELLOW;
    public static final ColorCode DARK_GRAY;
    public static final ColorCode SILVER;
    public static final ColorCode SLATE;
    public static final ColorCode PEACH;
    public static final ColorCode TEAL;
    public static final ColorCode CREAM;
    public static final ColorCode OLIVE;
    public static final ColorCode STEEL;
    public static final ColorCode NAVY;
    public static final ColorCode FOREST;
    public static final ColorCode MOSS;
    public static final ColorCode INDIGO;
    public static final ColorCode ROYAL;
    public static final ColorCode MAROON;
    public static final ColorCode CHARCOAL;
    public static final ColorCode IVORY;
    public static final ColorCode PLUM;
    public static final ColorCode SKY;
    public static final ColorCode LIME;
    public static final ColorCode LAVENDER;
    public static final ColorCode BROWN;
    public int rgb;
    public final int id;
    private static final String label;
    private static String[] strings;
    private static final String[] messages;

    // Decodes the packed string table, then registers the colors
    static {
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        setStrings(new String[2]);
        char chunkLength = '\u000b';
        int index = -1;
        while (true) {
            index++;
            char[] chars = packed.substring(index, index + chunkLength).toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int key;
                switch (pos % 7) {
                    case 0:
                        key = 55;
                        break;
                    case 1:
                        key = 66;
                        break;
                    case 2:
                        key = 6;
                        break;
                    case 3:
                        key = 95;
                        break;
                    case 4:
                        key = 37;
                        break;
                    case 5:
                        key = 17;
                        break;
                    default:
                        key = 99;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ (48 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((index += chunkLength) < packedLength) {
                chunkLength = packed.charAt(index);
                continue;
            }
            messages = decoded;
            break;
        }
        label = ColorCode.messages[0];
        VALUES = new ColorCode[64];
        BLACK = new ColorCode(0, 0);
        DARK_BLUE = new ColorCode(1, 8368696);
        DARK_GREEN = new ColorCode(2, 16247203);
        DARK_AQUA = new ColorCode(3, 13092807);
        DARK_RED = new ColorCode(4, 16711680);
        DARK_PURPLE = new ColorCode(5, 10526975);
        GOLD = new ColorCode(6, 10987431);
        GRAY = new ColorCode(7, 31744);
        WHITE = new ColorCode(8, 16777215);
        BLUE = new ColorCode(9, 10791096);
        GREEN = new ColorCode(10, 9923917);
        AQUA = new ColorCode(11, 7368816);
        RED = new ColorCode(12, 4210943);
        LIGHT_PURPLE = new ColorCode(13, 9402184);
        YELLOW = new ColorCode(14, 16776437);
        DARK_GRAY = new ColorCode(15, 14188339);
        SILVER = new ColorCode(16, 11685080);
        SLATE = new ColorCode(17, 6724056);
        PEACH = new ColorCode(18, 15066419);
        TEAL = new ColorCode(19, 8375321);
        CREAM = new ColorCode(20, 15892389);
        OLIVE = new ColorCode(21, 5000268);
        STEEL = new ColorCode(22, 10066329);
        NAVY = new ColorCode(23, 5013401);
        FOREST = new ColorCode(24, 8339378);
        MOSS = new ColorCode(25, 3361970);
        INDIGO = new ColorCode(26, 6704179);
        ROYAL = new ColorCode(27, 6717235);
        MAROON = new ColorCode(28, 10040115);
        CHARCOAL = new ColorCode(29, 1644825);
        IVORY = new ColorCode(30, 16445005);
        PLUM = new ColorCode(31, 6085589);
        SKY = new ColorCode(32, 4882687);
        LIME = new ColorCode(33, 55610);
        LAVENDER = new ColorCode(34, 8476209);
        BROWN = new ColorCode(35, 7340544);
    }

    private ColorCode(int id, int rgb) {
        if (id >= 0 && id <= 63) {
            this.id = id;
            this.rgb = rgb;
            VALUES[id] = this;
            return;
        }
        throw new IndexOutOfBoundsException(messages[1]);
    }

    public int shade(int index) {
        int brightness = 220;
        if (index == 3) {
            brightness = 135;
        }
        if (index == 2) {
            brightness = 255;
        }
        if (index == 1) {
            brightness = 220;
        }
        if (index == 0) {
            brightness = 180;
        }
        int red = (rgb >> 16 & 0xff) * brightness / 255;
        int green = (rgb >> 8 & 0xff) * brightness / 255;
        int blue = (rgb & 0xff) * brightness / 255;
        return 0xff000000 | red << 16 | green << 8 | blue;
    }

    public static void setStrings(String[] stringArray) {
        ColorCode.strings = stringArray;
    }

    public static String[] getStrings() {
        return strings;
    }
}
