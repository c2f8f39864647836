/*
 * Renders ItemHolder entities with a fixed texture and the model passed in.
 */
package net;

public class MobTextureRenderer extends LivingRenderer2
{
    private static final ResourceKey2 TEXTURE = new ResourceKey2("");

    public MobTextureRenderer(EntityRenderDispatcher manager, ModelBase model, float shadowSize)
    {
        super(manager, model, shadowSize);
        // Registers a HeldItemRenderer layer that receives this renderer.
        this.addLayer(new HeldItemRenderer(this));
    }

    protected ResourceKey2 getTexture(ItemHolder entity)
    {
        return TEXTURE;
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 par1Entity)
    {
        return this.getTexture((ItemHolder)par1Entity);
    }
}
