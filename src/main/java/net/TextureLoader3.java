/*
 * Keeps a static table of animated textures gathered from every resource loader, plus a string
 * table built once at class load and used for scan paths, property names and log text. load asks
 * Log for the loaders, and loadAll joins each loader's results. loadFromSource reads each matching
 * properties entry, and parseEntry turns it into an AnimatedTexture whose pixels come from
 * loadBytes and loadPixels. When reloading is enabled, runAll uploads every stored texture; clear
 * and reload act on the same static array.
 */
package net;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.imageio.ImageIO;

public class TextureLoader3 {

    /**
     * Textures from the last load. It is null before load or after clear, and reload and runAll
     * then do nothing.
     */
    private static AnimatedTexture[] items;

    /**
     * Filled once by the static block with 13 entries; later code reads fixed indexes from it.
     */
    private final static String[] strings;
    static {
        String[] items = new String[13];
        int idx = 0;
        String src = "";
        int length = src.length();
        // skips is the length of the current chunk, and codeOff is the XOR base for the current
        // part of the source.
        int skips = 9;
        int codeOff = 99;
        boolean second = false;

        // Each chunk is followed by the length of the next one; the second part uses another XOR base
        int i = -1;
        while (true) {
            i++;
            char[] buf = src.substring(i, i + skips).toCharArray();
            for (int s = 0; s < buf.length; s++) {
                int codeKey;
                // The key depends on the character's position within the chunk modulo 7, so
                // positions 0 and 7 share a key; each character is XORed with codeOff ^ key.
                switch (s % 7) {
                    case 0: codeKey = 78; break;
                    case 1: codeKey = 76; break;
                    case 2: codeKey = 93; break;
                    case 3: codeKey = 73; break;
                    case 4: codeKey = 62; break;
                    case 5: codeKey = 7; break;
                    default: codeKey = 97; break;
                }
                buf[s] = (char)(buf[s] ^ (codeOff ^ codeKey));
            }

            String decoded = new String(buf).intern();
            items[idx++] = decoded;

            i += skips;
            if (i < length) {
                skips = src.charAt(i);
            } else if (!second) {
                src = "";
                length = src.length();
                skips = 14;
                codeOff = 69;
                second = true;
                i = -1;
            } else {
                break;
            }
        }

        strings = items;
        TextureLoader3.items = null;
    }
    
    //clear loaded textures
    public static void clear() {
        items = null;
    }
    
    /**
     * items is cleared before loading, so if loadAll throws, the old array is not left in place.
     */
    public static void load() {
        items = null;
        ResourceLoader3[] loaders = Log.getLoaders();
        items = loadAll(loaders);
        if (Log.isReloadEnabled()) {
            runAll();
        }
    }

    /**
     * Only re-uploads textures that are already loaded; it does not rescan the loaders.
     */
    public static void reload() {
        if (items == null) return;
        if (Log.isReloadEnabled()) {
            runAll();
        }
    }
    
    /**
     * Uploads in array order. No element is null, because only non-null textures are ever added.
     */
    public static void runAll() {
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                items[i].upload();
            }
        }
    }

    /**
     * Results are joined in loader order, and a loader returning null adds nothing; an empty
     * loaders array yields an empty array, not null.
     */
    public static AnimatedTexture[] loadAll(ResourceLoader3[] loaders) {
        List<AnimatedTexture> list = new ArrayList<AnimatedTexture>();
        for (int i = 0; i < loaders.length; i++) {
            AnimatedTexture[] source = loadFromSource(loaders[i]);
            if (source != null) list.addAll(Arrays.asList(source));
        }
        return list.toArray(new AnimatedTexture[list.size()]);
    }
    
    /**
     * Returns null when the scan finds no entries, but may return an empty array when entries
     * exist and all of them fail.
     */
    public static AnimatedTexture[] loadFromSource(ResourceLoader3 loader) {
        String path = strings[11];
        String ext = strings[12];
        String[] entries = ResourceScanner.scanSource(loader, path, ext, null);
        if (entries.length <= 0) return null;
        List<AnimatedTexture> list = new ArrayList<AnimatedTexture>();
        for (int i = 0; i < entries.length; i++) {
            String id = entries[i];
            Log.info(strings[7] + id);
            try {
                ResourceKey2 keyfile = new ResourceKey2(id);
                InputStream stream = loader.openStream(keyfile);
                Properties data = new Properties();
                data.load(stream);
                stream.close();
                AnimatedTexture tex = parseEntry(data, keyfile);
                // A texture is kept only if its own image path resolves, through Log.findLoader,
                // to this same loader; otherwise it is logged and skipped.
                if (tex != null) {
                        ResourceKey2 texkey = new ResourceKey2(tex.getPath());
                        if (Log.findLoader(texkey) != loader) {
                            Log.info(strings[0] + id + strings[10]);
                            continue;
                        }
                        list.add(tex);
                }
            } catch (FileNotFoundException ex) {
                Log.warn(strings[3] + ex.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return list.toArray(new AnimatedTexture[list.size()]);
    }

    /**
     * The checks run in order and the first failure logs and returns null. Both paths must be
     * present, and each of the four integers must parse to a value of 0 or more, since -1 is
     * passed as the fallback.
     */
    public static AnimatedTexture parseEntry(Properties data, ResourceKey2 fileid) {
        String src = data.getProperty(strings[8]);
        String dest = data.getProperty(strings[2]);
        int frames = Log.parseIntOr(data.getProperty(""), -1);
        int frameTime = Log.parseIntOr(data.getProperty(""), -1);
        int rows = Log.parseIntOr(data.getProperty(""), -1);
        int cols = Log.parseIntOr(data.getProperty(""), -1);
        if (src == null) {
            Log.warn(strings[9]);
            return null;
        } else if (dest == null) {
            Log.warn(strings[9]);
            return null;
        } else if (frames < 0) {
            Log.warn(strings[4]);
            return null;
        } else if (frameTime < 0) {
            Log.warn(strings[4]);
            return null;
        } else if (rows < 0) {
            Log.warn(strings[4]);
            return null;
        } else if (cols < 0) {
            Log.warn(strings[4]);
            return null;
        } else {
            src = src.trim();
            dest = dest.trim();
            // Both paths are resolved against the directory of the properties file itself.
            String dir = EventUtil.getDirectory(fileid.getPath());
            String texturePath = EventUtil.resolvePath(src, dir);
            String destination = EventUtil.resolvePath(dest, dir);
            // rows is passed on as the target pixel width, and 0 means no scaling.
            byte[] pixelmap = loadBytes(texturePath, rows);
            if (pixelmap == null) {
                Log.warn(strings[6] + destination);
                return null;
            } else {
                ResourceKey2 destinationkey = new ResourceKey2(destination);
                if (!Log.exists(destinationkey)) {
                    Log.warn(strings[5] + destination);
                    return null;
                } else {
                    return new AnimatedTexture(texturePath, pixelmap, destination, destinationkey, frames, frameTime, rows, cols, data, 1);
                }
            }
        }
    }
    
        /**
         * Tries the path as given first, then again with strings[1] put in front of it; if both
         * fail, the result is null.
         */
        public static byte[] loadBytes(String texturePath, int size) {
        byte[] bytes = loadPixels(texturePath, size);
        if (bytes != null) {
                return bytes;
        } else {
                String subst = strings[1];
                bytes = loadPixels(subst + texturePath, size);
        }
        return bytes;
    }

    /**
     * Produces RGBA bytes in row order, four per pixel. It returns null when there is no stream,
     * the image cannot be read, or any exception occurs.
     */
    private static byte[] loadPixels(String id, int width) {
        byte[] bytes = null;
        GameOptions settings = Log.getGameOptions();
        try {
            ResourceKey2 locator = new ResourceKey2(id);
            InputStream stream = Log.getResourceStream(locator);
            if (stream == null) return null;
            BufferedImage image = readImage(stream);
            stream.close();
            if (image == null) return null;
            if (width > 0) {
                if (image.getWidth() != width) {
                    // The aspect ratio is kept: a 32x64 image with width 16 gives a ratio of 2.0
                    // and is scaled to 16x32, and the height is truncated by the int cast.
                    double ratio = (double) image.getHeight() / image.getWidth();
                    image = scaleImage(image, width, (int)(width * ratio));
                }
            }
            
            int w = image.getWidth();
            int h = image.getHeight();
            int pix[] = new int[w * h];
            bytes = new byte[w * h * 4];
            image.getRGB(0, 0, w, h, pix, 0, w);
            for(int i = 0; i < pix.length; i++) {
                int a = (pix[i] >> 24) & 0xFF;
                int r = (pix[i] >> 16) & 0xFF;
                int g = (pix[i] >>  8) & 0xFF;
                int b =  pix[i]        & 0xFF;
                if (settings != null) {
                    if (settings.grayscale) {
                        // With r=100, g=200, b=50 this gives gray 153, green 170 and blue 65,
                        // using integer division.
                        int gray = (r * 30 + g * 59 + b * 11) / 100;
                        int green = (r * 30 + g * 70) / 100;
                        int blue = (r * 30 + b * 70) / 100;
                        r = gray;
                        g = green;
                        b = blue;
                    }
                }
                bytes[i * 4 + 0] = (byte)r;
                bytes[i * 4 + 1] = (byte)g;
                bytes[i * 4 + 2] = (byte)b;
                bytes[i * 4 + 3] = (byte)a;
            }
        } catch (FileNotFoundException ex) {
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bytes;
    }
    
    private static BufferedImage readImage(InputStream stream) throws IOException {
        // ImageIO.read returns null when no reader handles the data, and the caller checks for
        // that.
        BufferedImage image = ImageIO.read(stream);
        stream.close();
        return image;
    }

    public static BufferedImage scaleImage(BufferedImage image, int width, int height)
    {
        // The source is stretched into a new ARGB image of exactly width by height, drawn with
        // bilinear interpolation.
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D ag = img.createGraphics();
        ag.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        ag.drawImage(image, 0, 0, width, height, null);
        return img;
    }
    
    private static Exception passThrough(final Exception ex) {
        return ex;
    }
    
}
