// Stand-in for the client's shared text font (its font files are not in this tree).
package net;

public class FontRegistry {
    public static TextRenderer fontRenderer = Fonts.ProductSans20.get();
}
