// Stand-in for the client's glyph atlas (not part of this project's sources): AWT-rendered characters packed into one GL texture.
package net;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public class GlyphAtlas {
    private static final int ATLAS_SIZE = 512;
    private final Font font;
    private final boolean antiAlias;
    private final boolean fractionalMetrics;
    private final Map<Character, int[]> glyphs = new HashMap<Character, int[]>();
    private BufferedImage image;
    private int textureId = -1;
    private int maxGlyphHeight;
    private int size = ATLAS_SIZE;

    public GlyphAtlas(Font font, boolean antiAlias, boolean fractionalMetrics) {
        this.font = font;
        this.antiAlias = antiAlias;
        this.fractionalMetrics = fractionalMetrics;
    }

    public void uploadGlyphs(char[] chars) {
        // a large font's glyphs need a larger image: double it until every glyph fits
        while (!this.drawGlyphs(chars)) {
            this.size *= 2;
        }
    }

    private boolean drawGlyphs(char[] chars) {
        this.image = new BufferedImage(this.size, this.size, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D graphics = this.image.createGraphics();
        graphics.setFont(this.font);
        graphics.setColor(Color.WHITE);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                this.antiAlias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
                this.fractionalMetrics ? RenderingHints.VALUE_FRACTIONALMETRICS_ON : RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
        final FontMetrics metrics = graphics.getFontMetrics();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (char c : chars) {
            final int width = Math.max(1, metrics.charWidth(c)) + 8;
            final int height = metrics.getHeight();
            if (x + width > this.size) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            if (y + height > this.size) {
                graphics.dispose();
                return false;
            }
            graphics.drawString(String.valueOf(c), x + 4, y + metrics.getAscent());
            this.glyphs.put(c, new int[] {x, y, width, height});
            rowHeight = Math.max(rowHeight, height);
            this.maxGlyphHeight = Math.max(this.maxGlyphHeight, height);
            x += width;
        }
        graphics.dispose();
        return true;
    }

    public void createTexture() {
        if (this.textureId < 0) {
            this.textureId = ImageLoader2.generateTextureId();
        }
        ImageLoader2.uploadImage(this.textureId, this.image, true, true);
    }

    public void bindTexture() {
        GlStateManager.bindTexture(this.textureId);
    }

    public void unbindTexture() {
        GlStateManager.bindTexture(0);
    }

    public int getMaxGlyphHeight() {
        return this.maxGlyphHeight;
    }

    public int getCharWidth(char c) {
        final int[] glyph = this.glyphs.get(c);
        return glyph == null ? 0 : glyph[2];
    }

    public float drawChar(char c, float x, float y) {
        final int[] glyph = this.glyphs.get(c);
        if (glyph == null) {
            return 0.0F;
        }
        final float u = (float) glyph[0] / this.size;
        final float v = (float) glyph[1] / this.size;
        final float du = (float) glyph[2] / this.size;
        final float dv = (float) glyph[3] / this.size;
        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glTexCoord2f(u + du, v);
        GL11.glVertex2f(x + glyph[2], y);
        GL11.glTexCoord2f(u, v);
        GL11.glVertex2f(x, y);
        GL11.glTexCoord2f(u, v + dv);
        GL11.glVertex2f(x, y + glyph[3]);
        GL11.glTexCoord2f(u, v + dv);
        GL11.glVertex2f(x, y + glyph[3]);
        GL11.glTexCoord2f(u + du, v + dv);
        GL11.glVertex2f(x + glyph[2], y + glyph[3]);
        GL11.glTexCoord2f(u + du, v);
        GL11.glVertex2f(x + glyph[2], y);
        GL11.glEnd();
        return (float) glyph[2] - 8.0F;
    }
}
