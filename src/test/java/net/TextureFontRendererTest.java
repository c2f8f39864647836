package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Font;

import org.junit.Test;

public class TextureFontRendererTest {
    // Lays the glyphs out as the renderer does, without handing the image to GL (no display here).
    private static TextureFontRenderer renderer() {
        return new TextureFontRenderer(new Font(Font.SANS_SERIF, Font.PLAIN, 18), true, true) {
            @Override
            protected ImageTexture createTexture(final Font font, final boolean antialias, final boolean fractionalMetrics, final GlyphInfo[] glyphs) {
                this.renderGlyphs(font, antialias, fractionalMetrics, glyphs);
                return null;
            }
        };
    }

    @Test
    public void aStringIsAsWideAsItsGlyphs() {
        final TextureFontRenderer font = renderer();
        assertEquals(0, font.getStringWidth(""));
        assertTrue(font.getStringWidth("a") > 0);
        assertTrue(font.getStringWidth("aaaa") > font.getStringWidth("aa"));
        assertTrue(font.getHeight() > 0);
    }

    @Test
    public void charactersOutsideTheGlyphTableAddNoWidth() {
        final TextureFontRenderer font = renderer();
        assertEquals(font.getStringWidth("ab"), font.getStringWidth("a\u4e00b\u20ac"));
    }
}
