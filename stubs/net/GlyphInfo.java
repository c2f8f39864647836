// Stand-in for the texture font renderer's glyph record (not rebuilt here): where a character sits in the font texture.
package net;

public class GlyphInfo {
    public int x;
    public int y;
    public int width;
    public int height;

    public GlyphInfo(TextureFontRenderer renderer) {
    }
}
