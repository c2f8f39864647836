package net;

import java.awt.Font;

// The client's text fonts, one text renderer per font and size; the font files are not in this tree, so the system
// sans-serif font stands for them at each size.
public enum Fonts {
    ProductSans18(18),
    ProductSans20(20),
    ProductSans24(24),
    ProductSans76(76);

    private final TextRenderer renderer;

    Fonts(int size) {
        this.renderer = new TextRenderer(Font.SANS_SERIF, size);
    }

    public TextRenderer get() {
        return this.renderer;
    }

    public TextRenderer getRenderer() {
        return this.renderer;
    }

    public TextRenderer getFont() {
        return this.renderer;
    }

    public TextRenderer getFontRenderer() {
        return this.renderer;
    }
}
