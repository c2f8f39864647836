/*
 * Builds one texture by painting a list of image resources on top of each other, in list order,
 * onto a single canvas. The constructor stores the resource paths. load() releases the current
 * texture, reads each non-null path through the registry, composites the images and uploads the
 * result under this texture's id. A read failure is logged and the load stops before anything is
 * uploaded.
 */
package net;

import com.google.common.collect.Lists;

import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AveragedTexture extends AbstractTexture
{
    private static final Logger LOGGER;
    /**
     * Resource paths in painting order; later entries are drawn over earlier ones, and null
     * entries are skipped during load.
     */
    public final List paths;
    private static final String message;

    static
    {
        // Decodes the obfuscated string constant.
        char[] achar = "".toCharArray();

        for (int i = 0; i < achar.length; ++i)
        {
            int j;

            switch (i % 7)
            {
                case 0:
                    j = 118;
                    break;

                case 1:
                    j = 42;
                    break;

                case 2:
                    j = 22;
                    break;

                case 3:
                    j = 40;
                    break;

                case 4:
                    j = 56;
                    break;

                case 5:
                    j = 56;
                    break;

                default:
                    j = 111;
            }

            achar[i] = (char)(achar[i] ^ (42 ^ j));
        }

        message = (new String(achar)).intern();
        LOGGER = LogManager.getLogger();
    }

    public AveragedTexture(String[] locations)
    {
        this.paths = Lists.newArrayList(locations);
    }

    @Override
    public void load(EntryRegistry registry) throws IOException
    {
        // The upload at the end happens only when this returns non-null.
        int[] i = ResourceManager.getFlags();
        // Runs before any image is read, so it takes effect even when a later read fails.
        this.release();
        BufferedImage bufferedimage = null;

        try
        {
            Iterator iterator = this.paths.iterator();

            while (iterator.hasNext())
            {
                String s = (String)iterator.next();

                if (s != null)
                {
                    BufferedImage bufferedimage1 = ImageLoader2.readImage(registry.openEntry(new ResourceKey2(s)).getInputStream());

                    if (bufferedimage == null)
                    {
                        // The canvas takes its width and height from the first image that is read,
                        // and larger later images are clipped to that size. Type 2 is
                        // BufferedImage.TYPE_INT_ARGB, so transparent areas of later images let
                        // earlier ones show through.
                        bufferedimage = new BufferedImage(bufferedimage1.getWidth(), bufferedimage1.getHeight(), 2);
                    }

                    // drawImage at the origin blends the new image over what is already painted
                    // rather than replacing it.
                    bufferedimage.getGraphics().drawImage(bufferedimage1, 0, 0, (ImageObserver)null);
                }
            }
        }
        catch (IOException ioexception)
        {
            // A single failing path ends the whole load, so a partly painted canvas is never
            // uploaded.
            LOGGER.error(message, ioexception);
            return;
        }

        if (i != null)
        {
            ImageLoader2.uploadImage(this.getTextureId(), bufferedimage);
        }
    }
}
