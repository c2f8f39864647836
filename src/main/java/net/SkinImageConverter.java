/*
 * Normalises a skin image onto a 64-by-64 layout scaled by a power of two. It draws the source
 * onto a canvas that is doubled until the source fits. For a half-height source, it fills the
 * lower part with horizontally flipped copies of limb regions. It then sets full alpha on some
 * regions and clears alpha on others. The canvas size and pixel array are stored in fields by
 * filter and read by the helpers, which only work after filter has set them.
 */
package net;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

public class SkinImageConverter implements ImageTransform {


	/**
	 * The live ARGB backing array of the canvas, indexed as x + y * width.
	 */
	private int[] pixels;
	private int width;
	private int height;
	@Override
	public BufferedImage filter(BufferedImage img) {
		String[] b = BufferBuilder.getStrings();
		if (b != null) {
			if (img == null) {
				return null;
			}
			this.width = 64;
			this.height = 64;
		}

		int imgWidth = img.getWidth();
		int imgHeight = img.getHeight();
		// Doubles with the canvas; for example, a 128x64 source ends with a 128x128 canvas and
		// scale 2, so every region coordinate below is multiplied by 2.
		int scale = 1;

		// double the canvas until the source image fits into it
		while (b == null || this.width < imgWidth || this.height < imgHeight) {
			this.width *= 2;
			this.height *= 2;
			scale *= 2;
		}

		// Type 2 is TYPE_INT_ARGB, which makes the raster hold an int buffer with alpha. The
		// DataBufferInt cast further down relies on this.
		BufferedImage image = new BufferedImage(this.width, this.height, 2);
		Graphics graphics = image.getGraphics();
		graphics.drawImage(img, 0, 0, null);
		if (b == null) {
			return img;
		}

		// a source only half as high gets its lower part filled with mirrored copies
		if (img.getHeight() == 32 * scale) {
			// A destination whose x1 exceeds its x2 flips the copy horizontally. For example, the
			// 4x4 area at 4..8, 16..20 lands mirrored at 20..24, 48..52.
			graphics.drawImage(image, 24 * scale, 48 * scale, 20 * scale, 52 * scale, 4 * scale, 16 * scale, 8 * scale, 20 * scale, null);
			graphics.drawImage(image, 28 * scale, 48 * scale, 24 * scale, 52 * scale, 8 * scale, 16 * scale, 12 * scale, 20 * scale, null);
			graphics.drawImage(image, 20 * scale, 52 * scale, 16 * scale, 64 * scale, 8 * scale, 20 * scale, 12 * scale, 32 * scale, null);
			graphics.drawImage(image, 24 * scale, 52 * scale, 20 * scale, 64 * scale, 4 * scale, 20 * scale, 8 * scale, 32 * scale, null);
			graphics.drawImage(image, 28 * scale, 52 * scale, 24 * scale, 64 * scale, 0 * scale, 20 * scale, 4 * scale, 32 * scale, null);
			graphics.drawImage(image, 32 * scale, 52 * scale, 28 * scale, 64 * scale, 12 * scale, 20 * scale, 16 * scale, 32 * scale, null);
			graphics.drawImage(image, 40 * scale, 48 * scale, 36 * scale, 52 * scale, 44 * scale, 16 * scale, 48 * scale, 20 * scale, null);
			graphics.drawImage(image, 44 * scale, 48 * scale, 40 * scale, 52 * scale, 48 * scale, 16 * scale, 52 * scale, 20 * scale, null);
			graphics.drawImage(image, 36 * scale, 52 * scale, 32 * scale, 64 * scale, 48 * scale, 20 * scale, 52 * scale, 32 * scale, null);
			graphics.drawImage(image, 40 * scale, 52 * scale, 36 * scale, 64 * scale, 44 * scale, 20 * scale, 48 * scale, 32 * scale, null);
			graphics.drawImage(image, 44 * scale, 52 * scale, 40 * scale, 64 * scale, 40 * scale, 20 * scale, 44 * scale, 32 * scale, null);
			graphics.drawImage(image, 48 * scale, 52 * scale, 44 * scale, 64 * scale, 52 * scale, 20 * scale, 56 * scale, 32 * scale, null);
		}

		// Drawing is finished before the raw pixels are edited, so the edits are not overwritten
		// by further drawing.
		graphics.dispose();
		// getData returns the raster's own array, so the alpha edits change the returned image
		// directly.
		this.pixels = ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
		this.makeOpaque(0, 0, 32 * scale, 16 * scale);
		// Regions marked transparent are cleared only if none of their pixels are already
		// transparent, so areas that were drawn with transparency keep it.
		this.makeTransparent(32 * scale, 0, 64 * scale, 32 * scale);
		this.makeOpaque(0, 16 * scale, 64 * scale, 32 * scale);
		this.makeTransparent(0, 32 * scale, 16 * scale, 48 * scale);
		this.makeTransparent(16 * scale, 32 * scale, 40 * scale, 48 * scale);
		this.makeTransparent(40 * scale, 32 * scale, 56 * scale, 48 * scale);
		this.makeTransparent(0, 48 * scale, 16 * scale, 64 * scale);
		this.makeOpaque(16 * scale, 48 * scale, 48 * scale, 64 * scale);
		this.makeTransparent(48 * scale, 48 * scale, 64 * scale, 64 * scale);
		return image;
	}

	// clears the alpha of the area unless it already holds a transparent pixel
	private void makeTransparent(int fromX, int fromY, int toX, int toY) {
		String[] b = BufferBuilder.getStrings();
		// x serves first as a flag for the transparency test and is then reused as the column
		// counter.
		int x = this.hasTransparentPixel(fromX, fromY, toX, toY) ? 1 : 0;
		if (b != null) {
			if (x != 0) {
				return;
			}
			x = fromX;
		}

		for (; b == null || x < toX; ++x) {
			for (int y = fromY; b == null || y < toY; ++y) {
				// The mask keeps the RGB bits and zeroes the alpha byte.
				this.pixels[x + y * this.width] &= 16777215;
			}
		}
	}

	private void makeOpaque(int fromX, int fromY, int toX, int toY) {
		String[] b = BufferBuilder.getStrings();
		for (int x = fromX; b == null || x < toX; ++x) {
			for (int y = fromY; b == null || y < toY; ++y) {
				// OR-ing with the top byte set forces alpha to 255 and leaves the colour
				// unchanged.
				this.pixels[x + y * this.width] |= -16777216;
			}
		}
	}

	private boolean hasTransparentPixel(int fromX, int fromY, int toX, int toY) {
		String[] b = BufferBuilder.getStrings();
		for (int x = fromX; b == null || x < toX; ++x) {
			for (int y = fromY; b == null || y < toY; ++y) {
				int alpha = this.pixels[x + y * this.width];
				alpha = alpha >> 24 & 255;
				if (b == null) {
					return (alpha & 1) != 0;
				}

				// Any alpha below 128 counts as transparent, so a single such pixel makes the
				// whole region count as transparent.
				if (alpha < 128) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Nothing is cleared between images because filter overwrites every field it uses.
	 */
	@Override
	public void reset() {
	}
}
