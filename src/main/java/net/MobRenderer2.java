/*
 * Base humanoid mob renderer that keeps a typed model reference and a scale value, adds a head
 * layer tied to the model's head, and shifts the model by 0.1875 on y. Subclasses choose textures
 * by overriding getTextureFor, which getEntityTexture calls after casting to EntityCreature. The
 * three-argument constructor also adds a held-item layer, so the layers start with the head and
 * then the held item.
 */
package net;

public class MobRenderer2 extends LivingRenderer2<EntityCreature>
{
    private static final ResourceKey2 TEXTURE;
    /**
     * Same object as the model given to the parent; subclasses may reassign it when they swap
     * models.
     */
    protected HumanoidModel model;
    /**
     * Taken from the fourth constructor argument; the three-argument constructor passes 1.0.
     */
    protected float scale;

    // decodes the texture name
    static
    {
        // Each character is XORed with 54 XOR a mask picked by its index modulo 7, then interned
        // into the key.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int mask;
            switch (i % 7)
            {
                case 0:
                    mask = 12;
                    break;
                case 1:
                    mask = 11;
                    break;
                case 2:
                    mask = 10;
                    break;
                case 3:
                    mask = 50;
                    break;
                case 4:
                    mask = 102;
                    break;
                case 5:
                    mask = 99;
                    break;
                default:
                    mask = 79;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (54 ^ mask));
        }
        TEXTURE = new ResourceKey2(new String(chars).intern());
    }
    
    public MobRenderer2(EntityRenderDispatcher renderManagerIn, HumanoidModel modelbaseIn, float shadowSizeIn)
    {
        this(renderManagerIn, modelbaseIn, shadowSizeIn, 1.0F);
        this.addLayer(new HeldItemRenderer3(this));
    }

    public MobRenderer2(EntityRenderDispatcher renderManagerIn, HumanoidModel modelbaseIn, float shadowSizeIn, float partialTicks)
    {
        super(renderManagerIn, modelbaseIn, shadowSizeIn);
        this.model = modelbaseIn;
        this.scale = partialTicks;
        // The head layer is bound to this model's head at construction, so a subclass that swaps
        // models must replace it itself, as RidingRenderer does.
        this.addLayer(new PlayerHeadLayer(modelbaseIn.head));
    }

    protected ResourceKey2 getTextureFor(EntityCreature entity)
    {
        return TEXTURE;
    }

    @Override
    public void translateModel()
    {
        // Shifts the model 0.1875, three sixteenths of a unit, along y before drawing.
        GlStateManager.translate(0.0F, 0.1875F, 0.0F);
    }

	@Override
	protected ResourceKey2 getEntityTexture(Entity2 entity) {
		return this.getTextureFor((EntityCreature)entity);
	}
}
