/*
 * Supplies a texture whose pixels come from a local file or, failing that, from a URL downloaded
 * on a daemon thread, and uploads the image when getTextureId is called. load prefers the file and
 * falls back to startLoadThread; downloadImage fetches the bytes, optionally caches and filters
 * them, then stores them through setImage. The image, hasImage and finished fields are written by
 * the loading thread and read by texture callers. Most branches change when Client.strings()
 * returns null.
 */
package net;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ImageLoader extends Resource {
    private static final Logger LOGGER;
    private static final AtomicInteger threadCounter;
    private final File file;
    private final ImageTransform imageProcessor;
    public Boolean hasImage = null;
    public boolean useProxy = false;
    private BufferedImage image;
    private final String url;
    /**
     * Set once a download thread is started; load then returns early, so a later load call starts
     * no second thread.
     */
    private Thread loadThread;
    /**
     * Marks that the image was uploaded, so finishLoad uploads only once when the table is
     * present.
     */
    private boolean finished;
    private static final String tag;
    private static final String[] strings;

    public ImageLoader(File file, String url, ResourceKey2 resourceKey, ImageTransform filter) {
        super(resourceKey);
        this.file = file;
        this.url = url;
        this.imageProcessor = filter;
    }

    /**
     * With the table present, returns early once finished or while no image exists; the first time
     * an image is there it sets finished and calls release when location is set, before uploading.
     */
    private void finishLoad() {
        String[] guard = Client.strings();
        if (guard != null && this.finished) {
            return;
        }
        if (guard != null && this.image == null) {
            return;
        }
        if (guard != null) {
            this.finished = true;
            if (this.location != null) {
                this.release();
            }
        }
        // Uses super.getTextureId because the override calls finishLoad, which would recurse.
        ImageLoader2.uploadImage(super.getTextureId(), this.image);
    }

    @Override
    public int getTextureId() {
        this.finishLoad();
        return super.getTextureId();
    }

    public void setImage(BufferedImage image) {
        String[] guard = Client.strings();
        this.image = image;
        if (guard != null && this.imageProcessor != null) {
            this.imageProcessor.reset();
        }
        this.hasImage = this.image != null;
    }

    @Override
    public void load(EntryRegistry resourcePacks) throws IOException {
        String[] guard = Client.strings();
        if (guard != null) {
            // A resource with a location but no image yet is loaded by the base class first.
            if (this.image == null && this.location != null) {
                super.load(resourcePacks);
            }
            if (this.loadThread != null) {
                return;
            }
            // A regular local file wins over the network; the decoded image goes through the
            // transform, and setImage then resets the transform.
            if (this.file != null && this.file.isFile()) {
                LOGGER.debug(strings[5], file);
                try {
                    this.image = ImageIO.read(this.file);
                    if (this.imageProcessor != null) {
                        this.setImage(this.imageProcessor.filter(this.image));
                    }
                    this.hasImage = this.image != null;
                    return;
                } catch (IOException e) {
                    LOGGER.error(new StringBuilder(strings[6]).append(this.file).toString(), e);

                    this.startLoadThread();
                    return;
                }
            }
        }
        this.startLoadThread();
    }

    protected void startLoadThread() {
        // Names each thread strings[3] plus a counter shared by all loaders, so the first three
        // threads get suffixes 1, 2 and 3; daemon threads do not keep the JVM running.
        this.loadThread = new ImageDownloadThread(this, new StringBuilder(strings[3]).append(threadCounter.incrementAndGet()).toString());
        this.loadThread.setDaemon(true);
        this.loadThread.start();
    }

    /**
     * True only if useProxy is set, the proxy is DIRECT or SOCKS, and the URL starts with
     * strings[4]; an HTTP proxy gives false. Without the table it returns useProxy as is.
     */
    private boolean shouldUseSocksProxy() {
        String[] guard = Client.strings();
        if (guard == null) {
            return this.useProxy;
        }
        if (this.useProxy) {
            Proxy proxy = Minecraft2.getInstance().getProxy();

            if (proxy.type() != Proxy.Type.DIRECT && proxy.type() != Proxy.Type.SOCKS) {
                return false;
            }

            return this.url.startsWith(strings[4]);
        }

        return false;
    }

    private void downloadImage() {
        String[] guard = Client.strings();
        AssetEntry response = null;
        try {
            response = Resources.execute(Resources.createRequest(this.url, Minecraft2.getInstance().getProxy()));
            // getId() / 100 == 2 accepts ids 200 to 299: 204 / 100 = 2 passes, while 304 / 100 = 3
            // is skipped and leaves the image unchanged.
            if (guard == null || response.getId() / 100 == 2) {
                byte[] bin = response.getData();
                ByteArrayInputStream is = new ByteArrayInputStream(bin);

                BufferedImage processedImage;
                // With no cache file the bytes are decoded from memory; otherwise they are written
                // to the file and decoded back from it, so the file keeps the downloaded copy.
                if (guard != null && this.file == null) {
                    processedImage = ImageLoader2.readImage(is);
                } else {
                    if (guard != null) {
                        FileUtils.copyInputStreamToFile(is, this.file);
                    }
                    processedImage = ImageIO.read(this.file);
                    if (guard == null) {
                        processedImage = ImageLoader2.readImage(is);
                    }
                }
                if (guard != null && this.imageProcessor != null) {
                    processedImage = this.imageProcessor.filter(processedImage);
                }

                this.setImage(processedImage);
            }
        } catch (Exception e) {
            // Any exception is logged with its class name and message only, without a stack trace.
            LOGGER.error(new StringBuilder(strings[2]).append(e.getClass().getName()).append(strings[1]).append(e.getMessage()).toString());
        } finally {
            // Runs on success and failure alike, so after an attempt hasImage is true or false,
            // never null.
            this.hasImage = this.image != null;
        }
    }

    /**
     * These static accessors let other package classes read private fields, ask for the proxy
     * decision and run downloadImage.
     */
    static Logger getLogger() {
        return LOGGER;
    }

    static String getUrl(ImageLoader imageLoader) {
        return imageLoader.url;
    }

    static File getFile(ImageLoader imageLoader) {
        return imageLoader.file;
    }

    static boolean isProxyRequired(ImageLoader imageLoader) {
        return imageLoader.shouldUseSocksProxy();
    }

    static void loadImage(ImageLoader imageLoader) {
        imageLoader.downloadImage();
    }

    static BufferedImage getImage(ImageLoader imageLoader) {
        return imageLoader.image;
    }

    static ImageTransform getImageProcessor(ImageLoader imageLoader) {
        return imageLoader.imageProcessor;
    }

    static {
        strings = initStrings();
        tag = strings[0];
        LOGGER = LogManager.getLogger();
        threadCounter = new AtomicInteger(0);
    }

    /**
     * Fills the seven-entry table by cutting encoded text into segments: the first is 11 chars and
     * each later length is the char after the previous segment. Each char is XORed with seed ^
     * key, key cycling through seven constants by position.
     */
    private static String[] initStrings() {
        String[] stringArray = new String[7];
        int stringIndex = 0;
        String encoded = "";
        int length = "".length();
        char segmentLength = 11;
        int offset = -1;
        int seed = 104;
        boolean lastBlock = false;
        while (true) {
            offset++;
            String segment = encoded.substring(offset, offset + segmentLength);
            char[] chars = segment.toCharArray();
            int i = 0;
            for (int j = chars.length; i < j; i++) {
                char currentChar = chars[i];
                char key;
                switch (i % 7) {
                    case 0: key = 89; break;
                    case 1: key = 36; break;
                    case 2: key = 72; break;
                    case 3: key = 100; break;
                    case 4: key = 6; break;
                    case 5: key = 23; break;
                    default: key = 95;
                }
                chars[i] = (char) (currentChar ^ (seed ^ key));
            }
            stringArray[stringIndex++] = new String(chars).intern();
            offset += segmentLength;
            if (offset < length) {
                segmentLength = encoded.charAt(offset);
                continue;
            }
            if (lastBlock) {
                return stringArray;
            }
            // The remaining strings come from a second block with its own seed.
            lastBlock = true;
            encoded = "";
            length = "".length();
            // '*' is char 42, so the second block's first segment is 42 chars long.
            segmentLength = '*';
            offset = -1;
            seed = 27;
        }
    }
}
