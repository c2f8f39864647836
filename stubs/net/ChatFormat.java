// Stand-in for the host game engine's chat formatting codes (not rebuilt here): the sixteen colours (index 0-15) and
// the text styles, each written as the section sign and its code.
package net;

public enum ChatFormat {
    BLACK('0', 0),
    DARK_BLUE('1', 1),
    DARK_GREEN('2', 2),
    DARK_AQUA('3', 3),
    DARK_RED('4', 4),
    DARK_PURPLE('5', 5),
    GOLD('6', 6),
    GRAY('7', 7),
    DARK_GRAY('8', 8),
    BLUE('9', 9),
    GREEN('a', 10),
    AQUA('b', 11),
    RED('c', 12),
    LIGHT_PURPLE('d', 13),
    YELLOW('e', 14),
    WHITE('f', 15),
    OBFUSCATED('k', -1),
    BOLD('l', -1),
    STRIKETHROUGH('m', -1),
    UNDERLINE('n', -1),
    ITALIC('o', -1),
    RESET('r', -1);

    private final char code;
    private final int index;

    ChatFormat(char code, int index) {
        this.code = code;
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public int getColorIndex() {
        return this.index;
    }

    public static String stripFormatting(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }

    public String getName() {
        return this.name().toLowerCase();
    }

    public static ChatFormat byIndex(int index) {
        for (final ChatFormat format : values()) {
            if (format.index == index) {
                return format;
            }
        }
        return null;
    }

    public static ChatFormat byName(String name) {
        for (final ChatFormat format : values()) {
            if (format.getName().equals(name)) {
                return format;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "\u00a7" + this.code;
    }
}
