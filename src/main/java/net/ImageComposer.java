/*
 * Builds a texture from a base image and a list of coloured layers, then uploads the result under
 * this texture's id. The base is read from location and copied into a fresh image of the same
 * size. Each path is paired by index with a layer whose colour tints that layer: its pixels are
 * rewritten from the base pixel times the colour, and the layer is then drawn over the result. An
 * IOException from reading any image is logged, and nothing is uploaded.
 */
package net;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ImageComposer
extends AbstractTexture {
    private static final String errorMessage;
    private final List paths;
    private final List layers;
    private static final Logger logger;
    private final ResourceKey2 location;

    static {
        // XOR decoding with a rotating seven-value key
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 125;
                    break;
                case 1:
                    key = 62;
                    break;
                case 2:
                    key = 56;
                    break;
                case 3:
                    key = 13;
                    break;
                case 4:
                    key = 125;
                    break;
                case 5:
                    key = 9;
                    break;
                default:
                    key = 78;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (114 ^ key));
        }
        errorMessage = new String(chars).intern();
        logger = LogManager.getLogger();
    }

    public ImageComposer(ResourceKey2 location, List paths, List layers) {
        this.location = location;
        this.paths = paths;
        this.layers = layers;
    }

    @Override
    public void load(EntryRegistry registry) throws IOException {
        // Whether flags is null changes the size, type and bounds checks throughout the method.
        int[] flags = ResourceManager.getFlags();
        this.release();
        BufferedImage result;
        try {
            BufferedImage base = ImageLoader2.readImage(registry.openEntry(this.location).getInputStream());
            int type = base.getType();
            // Type 0 is BufferedImage.TYPE_CUSTOM, which the BufferedImage constructor rejects, so
            // with flags it becomes 6, TYPE_4BYTE_ABGR.
            if (flags != null && type == 0) {
                type = 6;
            }
            result = new BufferedImage(base.getWidth(), base.getHeight(), type);
            result.getGraphics().drawImage(base, 0, 0, null);
            int index = 0;
            // without flags the first layer is handled before any bound check and the method stops after it
            boolean checkBounds = flags != null;
            while (true) {
                if (checkBounds) {
                    // At most 17 layers are applied, and fewer when either list is shorter,
                    // because paths and layers are read at the same index.
                    if (index >= 17) {
                        break;
                    }
                    if (flags == null) {
                        return;
                    }
                    if (index >= this.paths.size() || index >= this.layers.size()) {
                        break;
                    }
                }
                String path = (String) this.paths.get(index);
                // Each element of layers is cast to CommandCategory, and its colour's rgb value
                // tints the matching path's image.
                ColorCode color = ((CommandCategory) this.layers.get(index)).getColor();
                // A null path skips this layer but still advances index, so later paths stay
                // paired with their layers.
                if (path != null) {
                    BufferedImage layer = ImageLoader2.readImage(registry.openEntry(new ResourceKey2(path)).getInputStream());
                    boolean fits = layer.getWidth() == result.getWidth();
                    if (flags != null) {
                        // A layer that does not match the base's width, or with flags also its
                        // height and the TYPE_4BYTE_ABGR type, is skipped silently and not drawn.
                        fits = fits && layer.getHeight() == result.getHeight() && layer.getType() == 6;
                    }
                    if (fits) {
                        int y = 0;
                        boolean checkRow = flags != null;
                        while (true) {
                            int x = 0;
                            // Once every row has been rewritten, the whole recoloured layer is
                            // drawn over the result at the origin, and with flags the row loop
                            // ends.
                            if (checkRow && y >= layer.getHeight()) {
                                boolean drawn = result.getGraphics().drawImage(layer, 0, 0, null);
                                if (flags != null) {
                                    break;
                                }
                                x = drawn ? 1 : 0;
                            }
                            boolean checkColumn = flags != null;
                            while (true) {
                                if (checkColumn && x >= layer.getWidth()) {
                                    ++y;
                                    checkRow = true;
                                    break;
                                }
                                // The same x, y are read from base, which is safe because a layer
                                // is only processed when its size matches the result, which has
                                // the base's size.
                                int rgb = layer.getRGB(x, y);
                                int alpha = rgb & 0xFF000000;
                                // With flags, a layer pixel whose alpha is 0 is left as it is, so
                                // transparent areas of the layer add nothing when drawn.
                                if (flags == null || alpha != 0) {
                                    if (flags != null) {
                                        // the layer's red channel becomes the alpha
                                        alpha = (rgb & 0xFF0000) << 8 & 0xFF000000;
                                    }
                                    // Example: a layer pixel 0xFF804020 gives alpha 0x80000000
                                    // from its red 0x80, and that alpha is joined with the low 24
                                    // bits of the base pixel multiplied by the layer colour.
                                    layer.setRGB(x, y, alpha | MathHelper.multiplyColors(base.getRGB(x, y), color.rgb) & 0xFFFFFF);
                                }
                                ++x;
                                checkColumn = true;
                            }
                        }
                    }
                }
                ++index;
                checkBounds = true;
            }
        }
        catch (IOException iOException) {
            // Returning here skips the upload, so a failed read never uploads a partly composed
            // image.
            logger.error(errorMessage, iOException);
            return;
        }
        ImageLoader2.uploadImage(this.getTextureId(), result);
    }
}
