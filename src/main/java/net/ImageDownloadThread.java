/*
 * Downloads one image on its own thread for an ImageLoader, reading the URL, target file and
 * optional processor through the loader's static accessors and storing the result back with
 * setImage. With a file set, the response is saved to disk and decoded from there; otherwise it is
 * decoded straight from the stream. The finally block closes the connection and records in
 * hasImage whether the loader now has an image, so callers can poll that flag after the thread
 * ends.
 */
package net;

import java.awt.image.BufferedImage;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;

class ImageDownloadThread extends Thread {
    private static final String tag;
    final ImageLoader owner;
    private static final String[] strings;

    ImageDownloadThread(ImageLoader imageLoader, String str) {
        super(str);
        this.owner = imageLoader;
    }

    @Override
    public void run() {
        HttpURLConnection httpURLConnection = null;
        ImageLoader.getLogger().debug(strings[2], new Object[]{ImageLoader.getUrl(this.owner), ImageLoader.getFile(this.owner)});
        // When the loader needs a proxy, loadImage handles the whole job and this method returns
        // before the try, so neither the finally block nor the hasImage update runs on this path.
        if (ImageLoader.isProxyRequired(this.owner)) {
            ImageLoader.loadImage(this.owner);
            return;
        }
        try {
            // The connection uses the game instance's proxy setting and is input only, with no
            // request body.
            httpURLConnection = (HttpURLConnection) new URL(ImageLoader.getUrl(this.owner)).openConnection(Minecraft2.getInstance().getProxy());
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(false);
            httpURLConnection.connect();
            // Integer division keeps only the status class: 200 and 204 give 2 and pass, while 304
            // gives 3 and 404 gives 4 and fall through.
            if (httpURLConnection.getResponseCode() / 100 == 2) {
                BufferedImage image;
                if (ImageLoader.getFile(this.owner) != null) {
                    FileUtils.copyInputStreamToFile(httpURLConnection.getInputStream(), ImageLoader.getFile(this.owner));
                    image = ImageIO.read(ImageLoader.getFile(this.owner));
                } else {
                    image = ImageLoader2.readImage(httpURLConnection.getInputStream());
                }
                if (ImageLoader.getImageProcessor(this.owner) != null) {
                    image = ImageLoader.getImageProcessor(this.owner).filter(image);
                }
                this.owner.setImage(image);
            } else if (httpURLConnection.getErrorStream() != null) {
                Log.closeQuietly(httpURLConnection.getErrorStream());
            }
        } catch (Exception e) {
            // Any failure, including decode or processor errors, is logged with its class name and
            // message and not rethrown, so the thread ends normally.
            ImageLoader.getLogger().error(new StringBuilder().append(strings[1]).append(e.getClass().getName()).append(strings[3]).append(e.getMessage()).toString());
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            // Set after every attempt, success or failure, from whatever image the loader holds at
            // that point.
            this.owner.hasImage = ImageLoader.getImage(this.owner) != null;
        }
    }

    // Decodes the class's string table.
    static {
        String[] strArr = new String[4];
        int i = 0;
        String str = "";
        String str2 = "";
        int length = str.length();
        char c = 11;
        int i2 = -1;
        decode:
        while (true) {
            int i4 = 102;
            i2++;
            String substring = str.substring(i2, i2 + c);
            int i3 = -1;
            while (true) {
                char[] cArr = substring.toCharArray();
                int length2 = cArr.length;
                int i5 = 0;
                while (true) {
                    if (length2 <= i5) {
                        String intern = new String(cArr).intern();
                        switch (i3) {
                            case 0:
                                strArr[i] = intern;
                                i++;
                                i2 += c;
                                if (i2 < length) {
                                    c = str.charAt(i2);
                                    break;
                                }
                                break decode;
                            default:
                                strArr[i] = intern;
                                i++;
                                i2 += c;
                                if (i2 < length) {
                                    c = str.charAt(i2);
                                    continue decode;
                                }
                                str = str2;
                                length = str2.length();
                                c = '&';
                                i2 = -1;
                                break;
                        }
                        i4 = 55;
                        i2++;
                        substring = str.substring(i2, i2 + c);
                        i3 = 0;
                        break;
                    }
                    cArr[i5] = (char) (cArr[i5] ^ (i4 ^ (i5 % 7 != 0 ? i5 % 7 != 1 ? i5 % 7 != 2 ? i5 % 7 != 3 ? i5 % 7 != 4 ? i5 % 7 != 5 ? '[' : 'V' : 2 : 30 : 'l' : '5' : 'z')));
                    i5++;
                }
            }
        }
        strings = strArr;
        // tag reads the first table entry, so it must follow the assignment of strings.
        tag = strings[0];
    }
}
