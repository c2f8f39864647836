// Stand-in for the host game engine's colored text (not rebuilt here).
package net;

public class ColoredText {
    public static Object of(ChatColor chatColor0, int int1) {
        return null;
    }
}
