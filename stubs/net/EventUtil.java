// Stand-in for the host game engine's texture and path helpers (not rebuilt here).
package net;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.lwjgl.opengl.GL11;

public class EventUtil {
    public static Sprite SYNCED_FIRST;
    public static Sprite SYNCED_SECOND;
    public static Sprite PRIMARY_FIRST;
    public static Sprite PRIMARY_SECOND;
    public static Sprite SECONDARY_FIRST;
    public static Sprite SECONDARY_SECOND;
    public static Sprite TERTIARY_FIRST;
    public static Sprite TERTIARY_SECOND;
    public static Sprite SINGLE_SPRITE;
    public static Sprite defaultSprite;

    public static BufferedImage scaleImage(BufferedImage image, int width) {
        final int height = image.getHeight() * width / image.getWidth();
        final BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D graphics = scaled.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        graphics.drawImage(image, 0, 0, width, height, null);
        graphics.dispose();
        return scaled;
    }

    public static boolean isPowerOfTwo(int value) {
        return value > 0 && (value & value - 1) == 0;
    }

    public static Dimension readImageSize(InputStream stream, String suffix) {
        final Iterator<ImageReader> readers = ImageIO.getImageReadersBySuffix(suffix);
        if (!readers.hasNext()) {
            return null;
        }
        final ImageReader reader = readers.next();
        try {
            final ImageInputStream input = ImageIO.createImageInputStream(stream);
            try {
                reader.setInput(input);
                return new Dimension(reader.getWidth(reader.getMinIndex()), reader.getHeight(reader.getMinIndex()));
            } finally {
                input.close();
            }
        } catch (IOException e) {
            return null;
        } finally {
            reader.dispose();
        }
    }

    public static void flushState() {
        GL11.glFlush();
    }

    public static void bindTexture(int textureId) {
        GlStateManager.bindTexture(textureId);
    }

    public static Texture2 getTexture(ResourceKey2 location) {
        return Minecraft2.getInstance().getTextureManager().get(location);
    }

    public static void dispatch(Report report) {
    }

    public static String getDirectory(String path) {
        final int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    public static String resolvePath(String path, String directory) {
        if (path.startsWith("./")) {
            return directory + path.substring(1);
        }
        return path;
    }

    public static String normalize(String text) {
        return text.trim();
    }

    public static String resolve(String text, String suffix) {
        return text + suffix;
    }
}
