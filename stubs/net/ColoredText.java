// Stand-in for the host game engine's coloured number text (not rebuilt here).
package net;

public class ColoredText {
    private final ChatColor color;
    private final int value;

    public ColoredText(ChatColor color, int value) {
        this.color = color;
        this.value = value;
    }

    public static ColoredText of(ChatColor color, int value) {
        return new ColoredText(color, value);
    }

    public String asString() {
        return String.valueOf(this.color) + this.value;
    }
}
