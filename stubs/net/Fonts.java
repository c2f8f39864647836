// Stand-in for the client's registry of its own text fonts (its font files are not in this tree): one text renderer per
// font and size.
package net;

public enum Fonts {
    ProductSans18,
    ProductSans20,
    ProductSans24,
    ProductSans76;

    private final TextRenderer renderer = new TextRenderer();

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
