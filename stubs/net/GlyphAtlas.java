// Stand-in for the host game engine's glyph atlas (not rebuilt here).
package net;

import java.awt.Font;

public class GlyphAtlas {
    private int maxGlyphHeight;

    public GlyphAtlas(Font font0, boolean boolean1, boolean boolean2) {
    }

    public void uploadGlyphs(char[] char0) {
    }

    public void createTexture() {
    }

    public void bindTexture() {
    }

    public Object drawChar(char char0, float float1, float float2) {
        return null;
    }

    public void unbindTexture() {
    }

    public int getMaxGlyphHeight() {
        return this.maxGlyphHeight;
    }

    public int getCharWidth(char char0) {
        return 0;
    }
}
