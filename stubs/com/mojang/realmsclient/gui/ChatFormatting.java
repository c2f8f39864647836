// Stand-in for the realms client library's chat formatting codes (not rebuilt here): each written as the section sign
// and its code.
package com.mojang.realmsclient.gui;

public enum ChatFormatting {
    BLACK('0'),
    DARK_GREEN('2'),
    DARK_RED('4'),
    DARK_PURPLE('5'),
    GRAY('7'),
    DARK_GRAY('8'),
    BLUE('9'),
    GREEN('a'),
    RED('c'),
    YELLOW('e'),
    ITALIC('o'),
    RESET('r');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + this.code;
    }
}
