/*
 * Base texture that gets a GL texture name lazily, sets its minification and magnification
 * filters, and frees the name. getTextureId allocates the name on first use, so applyFilter and
 * getHandle work before any explicit setup. release sets the id back to -1, so the next
 * getTextureId allocates a fresh name. setFilter records the current filter pair before applying a
 * new one, and reapplyFilter restores that recorded pair. The two are meant to be called as a
 * pair: a second setFilter before reapplyFilter overwrites the saved values.
 */
package net;

import org.lwjgl.opengl.GL11;

public abstract class AbstractTexture
    implements Texture2
{

    protected AbstractTexture()
    {
        // -1 marks that no texture name has been allocated yet.
        textureId = -1;
    }

    public void applyFilter(boolean flag, boolean flag1)
    {
        linear = flag;
        mipmap = flag1;
        int i;
        int j;
        // min filter picks linear or nearest, with mipmaps when requested; mag filter follows linear
        if(flag)
        {
            i = flag1 ? 9987 : 9729;
            j = 9729;
        } else
        {
            i = flag1 ? 9986 : 9728;
            j = 9728;
        }
        // Binding through getTextureId may allocate the name here, and the two parameters below
        // apply to whatever texture is then bound to the 2D target.
        GlStateManager.bindTexture(getTextureId());
        GL11.glTexParameteri(3553, 10241, i);
        GL11.glTexParameteri(3553, 10240, j);
    }

    public void setFilter(boolean flag, boolean flag1)
    {
        savedLinear = linear;
        savedMipmap = mipmap;
        applyFilter(flag, flag1);
    }

    public void reapplyFilter()
    {
        applyFilter(savedLinear, savedMipmap);
    }

    public int getTextureId()
    {
        if(textureId == -1)
        {
            textureId = ImageLoader2.generateTextureId();
        }
        return textureId;
    }

    public void release()
    {
        // GlTextures is told about the release first, even when no name was ever allocated and the
        // id is still -1.
        GlTextures.deleteTexture(this, textureId);
        if(textureId != -1)
        {
            ImageLoader2.deleteTexture(textureId);
            textureId = -1;
        }
    }

    public TextureSet getHandle()
    {
        return GlTextures.getOrCreateTextureSet(this);
    }

    protected int textureId;
    protected boolean linear;
    protected boolean mipmap;
    protected boolean savedLinear;
    protected boolean savedMipmap;
    private static final String tag;
    public TextureSet state;

    static 
    {
        // Each character is XORed with 10 and with a key picked by its index modulo 7; indices 4
        // and 6 fall to the default key.
        int i = 10;
        char ac[] = "".toCharArray();
        int j = ac.length;
        int k = 0;
        do
        {
            if(j <= k)
            {
                tag = (new String(ac)).intern();
                break;
            }
            char c = ac[k];
            char c1;
            switch(k % 7)
            {
            case 0: // '\0'
                c1 = '\164';
                break;

            case 1: // '\001'
                c1 = 'Q';
                break;

            case 2: // '\002'
                c1 = '\005';
                break;

            case 3: // '\003'
                c1 = '/';
                break;

            case 5: // '\005'
                c1 = '=';
                break;

            case 4: // '\004'
            default:
                c1 = '\121';
                break;
            }
            ac[k] = (char)(c ^ i ^ c1);
            k++;
        } while(true);
    }
}
