// Stand-in for the host game engine's texture utility (not rebuilt here): image reading and texture uploads handed on to ImageIO and LWJGL.
package net;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;

import javax.imageio.ImageIO;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class ImageLoader2 {
    public static final int[] MISSING_TEXTURE_DATA = new int[256];
    public static final ImageTexture FALLBACK_TEXTURE = new ImageTexture(16, 16);
    public static final Texture2 fallbackTexture = FALLBACK_TEXTURE;

    static {
        for (int y = 0; y < 16; ++y) {
            for (int x = 0; x < 16; ++x) {
                MISSING_TEXTURE_DATA[y * 16 + x] = (x < 8) == (y < 8) ? 0xFF000000 : 0xFFF800F8;
            }
        }
        System.arraycopy(MISSING_TEXTURE_DATA, 0, FALLBACK_TEXTURE.getTextureData(), 0, MISSING_TEXTURE_DATA.length);
    }

    public static int generateTextureId() {
        return GL11.glGenTextures();
    }

    public static void deleteTexture(int textureId) {
        GlStateManager.deleteTexture(textureId);
    }

    public static void bindTexture(int textureId) {
        GlStateManager.bindTexture(textureId);
    }

    public static void useTexture(int textureId) {
        bindTexture(textureId);
    }

    public static void allocateTexture(int textureId, int width, int height) {
        allocateTextureMipmaps(textureId, 0, width, height);
    }

    public static void allocateTextureImage(int textureId, int mipLevels, int width, int height) {
        allocateTextureMipmaps(textureId, mipLevels, width, height);
    }

    public static void allocateTextureMipmaps(int textureId, int mipLevels, int width, int height) {
        bindTexture(textureId);
        if (mipLevels >= 0) {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LEVEL, mipLevels);
            GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MIN_LOD, 0.0F);
            GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LOD, (float) mipLevels);
        }
        for (int level = 0; level <= mipLevels; ++level) {
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, level, GL11.GL_RGBA, width >> level, height >> level, 0, GL12.GL_BGRA,
                    GL12.GL_UNSIGNED_INT_8_8_8_8_REV, (IntBuffer) null);
        }
    }

    public static void uploadTextureMipmap(int[][] data, int width, int height, int x, int y, boolean blur, boolean clamp) {
        for (int level = 0; level < data.length; ++level) {
            uploadSub(level, data[level], width >> level, height >> level, x >> level, y >> level, blur, clamp, data.length > 1);
        }
    }

    public static void uploadTexture(int[][] data, int width, int height, int x, int y, boolean blur, boolean clamp) {
        uploadTextureMipmap(data, width, height, x, y, blur, clamp);
    }

    public static void upload(int[][] data, int width, int height, int x, int y, boolean blur, boolean clamp) {
        uploadTextureMipmap(data, width, height, x, y, blur, clamp);
    }

    public static void uploadMipmapChain(int[][] data, int width, int height, int x, int y, boolean blur, boolean clamp) {
        uploadTextureMipmap(data, width, height, x, y, blur, clamp);
    }

    public static void uploadTexture(int textureId, int[] data, int width, int height) {
        allocateTexture(textureId, width, height);
        uploadSub(0, data, width, height, 0, 0, false, false, false);
    }

    public static void uploadImage(int textureId, BufferedImage image) {
        uploadImage(textureId, image, false, false);
    }

    public static void uploadImage(int textureId, BufferedImage image, boolean blur, boolean clamp) {
        final int width = image.getWidth();
        final int height = image.getHeight();
        final int[] data = image.getRGB(0, 0, width, height, null, 0, width);
        allocateTexture(textureId, width, height);
        uploadSub(0, data, width, height, 0, 0, blur, clamp, false);
    }

    public static void uploadTexture(int textureId, BufferedImage image, boolean blur, boolean clamp) {
        uploadImage(textureId, image, blur, clamp);
    }

    private static void uploadSub(int level, int[] data, int width, int height, int x, int y, boolean blur, boolean clamp,
            boolean mipmap) {
        final IntBuffer buffer = BufferUtils.createIntBuffer(width * height);
        buffer.put(data, 0, width * height);
        buffer.flip();
        setFiltering(blur, mipmap);
        setClamp(clamp);
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, level, x, y, width, height, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
    }

    public static void setFiltering(boolean blur, boolean mipmap) {
        if (blur) {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, mipmap ? GL11.GL_LINEAR_MIPMAP_LINEAR : GL11.GL_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        } else {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, mipmap ? GL11.GL_NEAREST_MIPMAP_LINEAR : GL11.GL_NEAREST);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        }
    }

    public static void setClamp(boolean clamp) {
        final int mode = clamp ? GL11.GL_CLAMP : GL11.GL_REPEAT;
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, mode);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, mode);
    }

    public static BufferedImage readImage(InputStream stream) throws IOException {
        try {
            return ImageIO.read(stream);
        } finally {
            IOUtils.closeQuietly(stream);
        }
    }

    public static int[] load(EntryRegistry registry, ResourceKey2 location) throws IOException {
        final BufferedImage image = readImage(registry.openEntry(location).getInputStream());
        final int width = image.getWidth();
        final int height = image.getHeight();
        return image.getRGB(0, 0, width, height, null, 0, width);
    }

    public static void processPixels(int[] pixels, int width, int height) {
        final int[] row = new int[width];
        for (int y = 0; y < height / 2; ++y) {
            System.arraycopy(pixels, y * width, row, 0, width);
            System.arraycopy(pixels, (height - 1 - y) * width, pixels, y * width, width);
            System.arraycopy(row, 0, pixels, (height - 1 - y) * width, width);
        }
    }

    public static void saveTexture(String name, int textureId, int mipLevels, int width, int height) {
        bindTexture(textureId);
        GL11.glPixelStorei(GL11.GL_PACK_ALIGNMENT, 1);
        GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 1);
        for (int level = 0; level <= mipLevels; ++level) {
            final int w = width >> level;
            final int h = height >> level;
            final IntBuffer buffer = BufferUtils.createIntBuffer(w * h);
            GL11.glGetTexImage(GL11.GL_TEXTURE_2D, level, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
            final int[] data = new int[w * h];
            buffer.get(data);
            final BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, w, h, data, 0, w);
            try {
                ImageIO.write(image, "png", new File(name + "_" + level + ".png"));
            } catch (IOException e) {
                LogManager.getLogger().warn(e);
            }
        }
    }

    public static int a(int color) {
        final int red = color >> 16 & 255;
        final int green = color >> 8 & 255;
        final int blue = color & 255;
        final int alpha = color >> 24 & 255;
        final int r = (red * 30 + green * 59 + blue * 11) / 100;
        final int g = (red * 30 + green * 70) / 100;
        final int b = (red * 30 + blue * 70) / 100;
        return alpha << 24 | r << 16 | g << 8 | b;
    }
}
