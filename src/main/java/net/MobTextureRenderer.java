package net;

public class MobTextureRenderer extends LivingRenderer2
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("");

    public MobTextureRenderer(EntityRenderDispatcher manager, ModelBase model, float shadowSize)
    {
        super(manager, model, shadowSize);
        this.addLayer(new HeldItemRenderer(this));
    }

    protected ResourceLocation getTexture(ItemHolder entity)
    {
        return TEXTURE;
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity2 par1Entity)
    {
        return this.getTexture((ItemHolder)par1Entity);
    }
}
