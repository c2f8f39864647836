package net;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.lwjgl.opengl.GL11;

public class TextureFontRenderer {
	private final float textureSize = 512;

	protected GlyphInfo[] glyphs = new GlyphInfo[256];

	protected Font font;
	protected boolean antialias;
	protected boolean fractionalMetrics;
	protected int lineHeight = -1;
	protected int spacing = 0;

	protected ImageTexture texture;

	
	private static int  initFlag;
	static{
		if(getInitFlag() != 0) {
			setInitFlag(60);
		}
	}

	public TextureFontRenderer( Font font, boolean antialias, boolean fractionalMetrics) {
		this.font = font;
		this.antialias = antialias;
		this.fractionalMetrics = fractionalMetrics;
		this.texture = createTexture( font, antialias, fractionalMetrics, glyphs);
	}

	protected ImageTexture createTexture(Font font, boolean antialias, boolean fractionalMetrics, GlyphInfo[] glyphs) {
		// create the image for this font
		BufferedImage img = renderGlyphs( font, antialias, fractionalMetrics, glyphs);

		// create a texture from the image
		try {
			return new ImageTexture(img);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	protected BufferedImage renderGlyphs( Font font, boolean antialias, boolean fractionalMetrics, GlyphInfo[] glyphs) {
		// create a image that contains the image of all the basic character
		// glyphs
		BufferedImage imgTemp = new BufferedImage( 512, 512, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = (Graphics2D) imgTemp.getGraphics();

		// set the rendering hints, such as anti-aliasing
		g.setFont(font);
		g.setColor( new Color(255, 255, 255, 0));
		g.fillRect(0, 0, 512, 512);
		g.setColor(Color.WHITE);
		g.setRenderingHint( RenderingHints.KEY_FRACTIONALMETRICS, fractionalMetrics ? RenderingHints.VALUE_FRACTIONALMETRICS_ON : RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
		g.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, antialias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, antialias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
		FontMetrics fontMetrics = g.getFontMetrics();

		// loop over each character in the range, laying the glyphs out in rows
		int rowHeight = 0;
		int positionX = 0;
		int positionY = 1;

		for (int n = 0; n < glyphs.length; n++) {
			char ch = (char) n;
			GlyphInfo glyph = new GlyphInfo(this);
			Rectangle2D bounds = fontMetrics.getStringBounds( "" + ch, g);
			glyph.width = bounds.getBounds().width + 8;
			glyph.height = bounds.getBounds().height;
			if (positionX + glyph.width >= 512) {
				positionX = 0;
				positionY += rowHeight;
				rowHeight = 0;
			}

			glyph.x = positionX;
			glyph.y = positionY;

			if (glyph.height > this.lineHeight) {
				lineHeight = glyph.height;
			}

			if (glyph.height > rowHeight) {
				rowHeight = glyph.height;
			}

			glyphs[n] = glyph;
			g.drawString("" + ch, (positionX) + 2, positionY + fontMetrics.getAscent());
			positionX += glyph.width;
		}

		return imgTemp;
	}

	public void drawChar(GlyphInfo[] glyphs, char c, float x, float y) throws ArrayIndexOutOfBoundsException {
		try {
			// look up the correct glyph
			GlyphInfo glyph = glyphs[c];
			drawGlyphQuad( x, y, glyph.width, glyph.height, glyph.x, glyph.y, glyph.width, glyph.height);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void drawGlyphQuad( float x, float y, float width, float height, float srcX, float srcY, float srcWidth, float srcHeight) {
		float drawX = (float) x;
		float drawY = (float) y;
		float drawX2 = (float) (x + width);
		float drawY2 = (float) (y + height);
		float srcX2 = (float) ( (srcX + srcWidth));
		float srcY2 = (float) ( (srcY + srcHeight));

		srcX /= textureSize;
		srcX2 /= textureSize;
		srcY /= textureSize;
		srcY2 /= textureSize;

		boolean initFlagSet = getInitFlag()!=0;

		GL11.glTexCoord2f(srcX2, srcY);
		GL11.glVertex2d( drawX2, drawY);
		GL11.glTexCoord2f(srcX, srcY);
		GL11.glVertex2d( drawX, drawY);
		GL11.glTexCoord2f(srcX, srcY2);
		GL11.glVertex2d( drawX, drawY2);
		GL11.glTexCoord2f(srcX, srcY2);
		GL11.glVertex2d( drawX, drawY2);
		GL11.glTexCoord2f(srcX2, srcY2);
		GL11.glVertex2d( drawX2, drawY2);
		GL11.glTexCoord2f(srcX2, srcY);
		GL11.glVertex2d( drawX2, drawY);
        if(initFlagSet) {
           FlagRecorder.record(new String[2]);
        }
	}

	public int getStringHeight(String text) {
		return getHeight();
	}

	public int getHeight() {
		return (lineHeight - 8) / 2;
	}

	public int getStringWidth(String text) {
		int totalwidth = 0;
		boolean checkBounds = computeDefaultFlag() != 0;
		char[] chars = text.toCharArray();

		for (int n = 0; n < chars.length; n++) {
			int ch = chars[n];
			if (!checkBounds) {
				totalwidth = ch;
			} else if (ch < glyphs.length && ch >= 0) {
				// characters outside the glyph table add no width
				totalwidth += glyphs[ch].width - 8 + spacing;
			}
		}

		return totalwidth / 2;
	}

	public boolean isAntialias() {
		return antialias;
	}

	public void setAntialias(boolean antialias) {
		if (computeDefaultFlag() != 0) {
			if (this.antialias == antialias) {
				return;
			}
			this.antialias = antialias;
		}
		this.texture = createTexture( font, antialias, this.fractionalMetrics, glyphs);
	}

	public boolean isFractionalMetrics() {
		return fractionalMetrics;
	}

	public void setFractionalMetrics(boolean fractionalMetrics) {
		if (getInitFlag() == 0) {
			if (this.fractionalMetrics == fractionalMetrics) {
				return;
			}
			this.fractionalMetrics = fractionalMetrics;
		}
		this.texture = createTexture( font, antialias, fractionalMetrics, glyphs);
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
		this.texture = createTexture( font, antialias, fractionalMetrics, glyphs);
	}

	public static void setInitFlag(int flag) {
		initFlag = flag;
	}

	public static int getInitFlag() {
		return initFlag;
	}
	
	public static int computeDefaultFlag(){
		boolean unset = getInitFlag()==0;
		return (unset)?'w':0;
	}
}
