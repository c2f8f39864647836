/*
 * Texture loaded from a resource location. load frees any previous GL texture, opens the entry,
 * decodes it to an image and uploads it under a newly allocated name. Two flags are read from the
 * entry's metadata section when there is one and are passed to the upload. A RuntimeException
 * while reading that metadata is logged and leaves both flags false. With extended loading on, the
 * upload goes through GlTextures along with the resource manager, location and texture handle;
 * otherwise ImageLoader2 uploads the image directly. Once opened, the input stream is closed
 * whether the load succeeds or fails.
 */
package net;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Resource extends AbstractTexture
{

    public Resource(ResourceKey2 minecraftkey)
    {
        location = minecraftkey;
    }

    public void load(EntryRegistry resourcemanager)
        throws IOException
    {
        // release resets textureId to -1, so getTextureId below allocates a new name instead of
        // reusing the old one.
        release();
        InputStream inputstream = null;
        try
        {
            Resource2 resource2 = resourcemanager.openEntry(location);
            inputstream = resource2.getInputStream();
            BufferedImage bufferedimage = ImageLoader2.readImage(inputstream);
            boolean flag = false;
            boolean flag1 = false;
            if(resource2.hasMetadata())
            {
                try
                {
                    FlagListHolder hasFlags = (FlagListHolder)resource2.getMetadata(strings[2]);
                    // When getMetadata returns null, both flags stay false.
                    if(hasFlags != null)
                    {
                        flag = hasFlags.isFirstFlag();
                        flag1 = hasFlags.isSecondFlag();
                    }
                }
                catch(RuntimeException runtimeexception)
                {
                    log.warn((new StringBuilder(strings[0])).append(location).toString(), runtimeexception);
                }
            }
            boolean hMany = Log.isExtendedLoading();
            if(hMany)
            {
                GlTextures.loadAndUploadImage(getTextureId(), bufferedimage, flag, flag1, resourcemanager, location, getHandle());
            }
            else
            {
                ImageLoader2.uploadTexture(getTextureId(), bufferedimage, flag, flag1);
            }
        }
        finally
        {
            if(inputstream != null)
            {
                inputstream.close();
            }
        }
    }

    private static final Logger log = LogManager.getLogger();
    protected final ResourceKey2 location;
    private static final String tag;
    private static final String strings[];

    static 
    {
        // Built the same way as the table in LabelCallable, but with a first segment of 28
        // characters and a base of 86; strings[0] is the prefix of the warning above and
        // strings[2] is the metadata section name.
        String as[] = new String[3];
        int i = 0;
        String s = "";
        int j = "".length();
        char c = '\034';
        int k = -1;
        do
        {
            k++;
            char ac[] = s.substring(k, k + c).toCharArray();
            for(int l = 0; l < ac.length; l++)
            {
                int i1;
                switch(l % 7)
                {
                case 0: // '\0'
                    i1 = 75;
                    break;

                case 1: // '\001'
                    i1 = 1;
                    break;

                case 2: // '\002'
                    i1 = 118;
                    break;

                case 3: // '\003'
                    i1 = 13;
                    break;

                case 4: // '\004'
                    i1 = 21;
                    break;

                case 5: // '\005'
                    i1 = 35;
                    break;

                default:
                    i1 = 14;
                    break;
                }
                ac[l] = (char)(ac[l] ^ (86 ^ i1));
            }
            as[i++] = (new String(ac)).intern();
            k += c;
            if(k >= j)
            {
                break;
            }
            c = s.charAt(k);
        } while(true);
        strings = as;
        tag = strings[1];
    }
}
