/*
 * Texture of a single 1x1 pixel filled with -1, meaning all bits set, uploaded once at
 * construction.
 */
package net;

public class ClearScreenRenderer extends AbstractTexture
{
    public ClearScreenRenderer()
    {
        this.load((EntryRegistry)null);
    }

    @Override
    public void load(EntryRegistry registry)
    {
        int i = 1;
        int j = 1;
        // i * j is 1, so the array holds exactly one texel.
        int[] aint = GlTextures.createFilledTextureData(i * j, -1);
        GlTextures.uploadTextureData(this.getHandle(), aint, 1, 1, false, false);
    }
}
