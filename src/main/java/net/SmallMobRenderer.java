/*
 * Draws a FlamingMob with a TentacleModel at shadow size 0.5, with no extra layers, and returns
 * one texture built when the class loads. It extends the raw LivingRenderer2 type, so
 * getEntityTexture receives a plain Entity2 and casts it to FlamingMob.
 */
package net;

public class SmallMobRenderer extends LivingRenderer2
{
    private static final ResourceKey2 TEXTURE;

    // decodes the texture name
    static
    {
        // Each character is XORed with 103 XOR a mask picked by its index modulo 7; at index 6 the
        // mask is 103, so that character and every seventh after it stay unchanged.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int mask;
            switch (i % 7)
            {
                case 0:
                    mask = 40;
                    break;
                case 1:
                    mask = 112;
                    break;
                case 2:
                    mask = 13;
                    break;
                case 3:
                    mask = 109;
                    break;
                case 4:
                    mask = 53;
                    break;
                case 5:
                    mask = 106;
                    break;
                default:
                    mask = 103;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (103 ^ mask));
        }
        TEXTURE = new ResourceKey2(new String(chars).intern());
    }

    public SmallMobRenderer(EntityRenderDispatcher renderManagerIn)
    {
        super(renderManagerIn, new TentacleModel(), 0.5F);
    }

    protected ResourceKey2 getTextureSmall(FlamingMob entity)
    {
        return TEXTURE;
    }

	@Override
	protected ResourceKey2 getEntityTexture(Entity2 entity) {
		// Entities that are not FlamingMob fail this cast.
		return this.getTextureSmall((FlamingMob)entity);
	}
}
