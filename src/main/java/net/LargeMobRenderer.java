/*
 * Draws an AngerableEntity with a ModelBiped2 through the MobRenderer2 setup, at shadow size 0.5
 * and scale 1.0. It adds a held-item layer and a HighQualitySpriteRenderer layer that receives
 * this renderer twice. The texture is one key built when the class loads.
 */
package net;

public class LargeMobRenderer extends MobRenderer2
{
    private static final ResourceKey2 TEXTURE2;

    // decodes the texture name
    static
    {
        // Each character is XORed with 85 XOR a mask picked by its index modulo 7, then interned
        // into the key.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int mask;
            switch (i % 7)
            {
                case 0:
                    mask = 3;
                    break;
                case 1:
                    mask = 48;
                    break;
                case 2:
                    mask = 112;
                    break;
                case 3:
                    mask = 67;
                    break;
                case 4:
                    mask = 108;
                    break;
                case 5:
                    mask = 10;
                    break;
                default:
                    mask = 44;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (85 ^ mask));
        }
        TEXTURE2 = new ResourceKey2(new String(chars).intern());
    }

    public LargeMobRenderer(EntityRenderDispatcher manager)
    {
        // Uses the four-argument parent constructor, which adds only the head layer, so the single
        // held-item layer here is the only one.
        super(manager, new ModelBiped2(), 0.5F, 1.0F);
        this.addLayer(new HeldItemRenderer3(this));
        this.addLayer(new HighQualitySpriteRenderer(this, this));
    }

    protected ResourceKey2 getTextureLarge(AngerableEntity entity)
    {
        return TEXTURE2;
    }

	@Override
	protected ResourceKey2 getTextureFor(EntityCreature entity) {
		// Casts to AngerableEntity; other creature types fail the cast.
		return this.getTextureLarge((AngerableEntity) entity);
	}
}
