/*
 * Draws an Enderman-typed creature with a humanoid model, an overlay layer and a held-item layer,
 * and returns one fixed texture. Each call first sets the model's sneaking flag when the carried
 * block's material is not EMPTY and its holding flag from the screaming state. It then skips
 * drawing when RenderFlags.canRender() is true. A screaming entity is drawn with small random
 * Gaussian offsets on x and z.
 */
package net;

import java.util.Random;

public class JitterRenderer extends LivingRenderer2<EntityCreature>
{
    /**
     * Built once in the static block and shared by all instances.
     */
    private static final ResourceKey2 TEXTURE;
    private ModelHumanoid2 model;
    private Random random = new Random();

    // decodes the texture name
    static
    {
        // Each character is XORed with 125 XOR a mask chosen by its index modulo 7, so the mask
        // pattern repeats every seven characters; the result is interned and wrapped as a key.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int mask;
            switch (i % 7)
            {
                case 0:
                    mask = 35;
                    break;
                case 1:
                    mask = 92;
                    break;
                case 2:
                    mask = 72;
                    break;
                case 3:
                    mask = 41;
                    break;
                case 4:
                    mask = 89;
                    break;
                case 5:
                    mask = 108;
                    break;
                default:
                    mask = 58;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (125 ^ mask));
        }
        TEXTURE = new ResourceKey2(new String(chars).intern());
    }

    public JitterRenderer(EntityRenderDispatcher renderManagerIn)
    {
        super(renderManagerIn, new ModelHumanoid2(0.0F), 0.5F);
        // Keeps a typed reference to the same model, so the flags set in renderJittered reach the
        // model that gets drawn.
        this.model = (ModelHumanoid2)this.mainModel;
        this.addLayer(new OverlayLayer(this));
        this.addLayer(new HeldItemRenderer2(this));
    }

    public void renderJittered(Enderman entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        boolean canRender = RenderFlags.canRender();
        this.model.sneaking = entity.getCarriedBlock().getBlock().getMaterial() != Material3.EMPTY;
        this.model.holding = entity.isScreaming();
        // The pose flags are already set before this return, so they change even when nothing is
        // drawn.
        if (canRender) {
            return;
        }

        if (entity.isScreaming())
        {
            // The standard deviation is 0.02 on each axis and y is left alone, so the entity
            // shakes only sideways.
            double d0 = 0.02D;
            x += this.random.nextGaussian() * d0;
            z += this.random.nextGaussian() * d0;
        }

        super.renderEntity(entity, x, y, z, entityYaw, partialTicks);
    }

    protected ResourceKey2 getTexture(Enderman entity)
    {
        return TEXTURE;
    }

	@Override
	protected ResourceKey2 getEntityTexture(Entity2 entity) {
		return this.getTexture((Enderman)entity);
	}

	@Override
	public void renderEntity(EntityCreature entity, double dx, double dy, double dz, float yaw, float pitch) {
		// Entry point from the renderer; the entity must be an Enderman or the cast fails.
		this.renderJittered((Enderman)entity, dx, dy, dz, yaw, pitch);		
	}
}
