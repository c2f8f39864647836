// Stand-in for the client's font renderer as some callers name it (not part of this project's sources): FontRenderer2 without glyph atlases of its own.
package net;

public class TextRenderer extends FontRenderer2 {
    public TextRenderer() {
        super(null, null, null, null);
    }

    public int getHeight() {
        return this.getFontHeight();
    }

    public int getWidth(String text) {
        return this.getStringWidth(text);
    }
}
