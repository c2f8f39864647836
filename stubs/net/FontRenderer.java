// Stand-in for the host game engine's font renderer (not rebuilt here): lays text out with the project's own
// texture font renderer.
package net;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.lwjgl.opengl.GL11;

public class FontRenderer extends TextureFontRenderer {
    public int fontHeight;
    public Random random = new Random();

    public FontRenderer(Font font) {
        super(font, true, true);
        this.fontHeight = this.getHeight();
    }

    public int drawString(String text, float x, float y, int color) {
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, 1.0F);
        GL11.glBegin(GL11.GL_TRIANGLES);
        for (final char c : text.toCharArray()) {
            if (c < this.glyphs.length) {
                this.drawChar(this.glyphs, c, x, y);
                x += (this.glyphs[c].width - 8 + this.spacing) / 2.0F;
            }
        }
        GL11.glEnd();
        return (int) x;
    }

    public int drawStringWithShadow(String text, float x, float y, int color) {
        this.drawString(text, x + 1.0F, y + 1.0F, (color & 16579836) >> 2 | color & -16777216);
        return this.drawString(text, x, y, color);
    }

    public int drawStringShadowed(String text, float x, float y, int color, boolean shadow) {
        return shadow ? this.drawStringWithShadow(text, x, y, color) : this.drawString(text, x, y, color);
    }

    public void drawSplitString(String text, int x, int y, int wrapWidth, int color) {
        for (final String line : this.listFormattedStringToWidth(text, wrapWidth)) {
            this.drawString(line, (float) x, (float) y, color);
            y += this.fontHeight;
        }
    }

    public String trimToWidth(String text, int width) {
        int end = text.length();
        while (end > 0 && this.getStringWidth(text.substring(0, end)) > width) {
            end--;
        }
        return text.substring(0, end);
    }

    public List<String> listFormattedStringToWidth(String text, int wrapWidth) {
        final List<String> lines = new ArrayList<String>();
        for (final String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (final String word : paragraph.split(" ")) {
                final String next = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && this.getStringWidth(next) > wrapWidth) {
                    lines.add(line.toString());
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(next);
                }
            }
            lines.add(line.toString());
        }
        return lines;
    }
}
