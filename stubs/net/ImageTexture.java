// Stand-in for the host game engine's dynamic texture (not rebuilt here): an ARGB pixel array uploaded to its GL texture.
package net;

import java.awt.image.BufferedImage;

public class ImageTexture extends AbstractTexture {
    private final int[] textureData;
    private final int width;
    private final int height;

    public ImageTexture(BufferedImage image) {
        this(image.getWidth(), image.getHeight());
        image.getRGB(0, 0, image.getWidth(), image.getHeight(), this.textureData, 0, image.getWidth());
        this.updateTexture();
    }

    public ImageTexture(int width, int height) {
        this.width = width;
        this.height = height;
        this.textureData = new int[width * height];
    }

    @Override
    public void load(EntryRegistry registry) {
    }

    public void updateTexture() {
        ImageLoader2.uploadTexture(this.getTextureId(), this.textureData, this.width, this.height);
    }

    public void upload() {
        this.updateTexture();
    }

    public int[] getTextureData() {
        return this.textureData;
    }

    public int[] getPixels() {
        return this.textureData;
    }
}
