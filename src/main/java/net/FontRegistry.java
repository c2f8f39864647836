package net;

// The client's shared text font.
public class FontRegistry {
    public static TextRenderer fontRenderer = Fonts.ProductSans20.get();
}
