package net;

// The client's text renderer: FontRenderer2 over the glyph atlases that FontRenderer2.createFont builds for a font and size.
public class TextRenderer extends FontRenderer2 {
    public TextRenderer(String name, int size) {
        super(createFont(name, size, false, false, false));
    }

    public int getHeight() {
        return this.getFontHeight();
    }

    public int getWidth(String text) {
        return this.getStringWidth(text);
    }
}
