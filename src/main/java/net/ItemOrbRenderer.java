/*
 * Renders a TntEntity by drawing a MobHeadModel with TEXTURE at the entity's position, animated by
 * ticksExisted plus the partial tick, then hands off to the parent doRender.
 */
package net;

public class ItemOrbRenderer extends EntityRenderer3
{
    private static final ResourceKey2 TEXTURE = new ResourceKey2("");

    private ModelBase glowTexture = new MobHeadModel(0.0F, true);

    public ItemOrbRenderer(EntityRenderDispatcher par1EntityRenderDispatcher)
    {
        super(par1EntityRenderDispatcher);
        this.shadowSize = 0.5F;
    }

    /**
     * Renders the orb.
     */
    public void renderOrb(TntEntity par1EntityXPOrb, double par2, double par4, double par6, float par8, float par9)
    {
        float j = par1EntityXPOrb.ticksExisted + par9;
        GlStateManager.pushMatrix();
        GlStateManager.translate((float)par2, (float)par4, (float)par6);
        bindTexture(TEXTURE);

        // The sine is mapped to [0, 1], then (f2^2 + f2) * 0.2 gives a pulse in [0, 0.4]; f2 = 1
        // gives 0.4.
        float f2 = (MathHelper.sin(j * 0.2F) / 2.0F + 0.5F);
        f2 = (f2 * f2 + f2) * 0.2F;

        this.glowTexture.render(par1EntityXPOrb, 0.0F, j * 3.0F, f2, 0.0F, 0.0F, 0.0625F);
        // Pop before the parent render so its drawing is not offset by the translate above.
        GlStateManager.popMatrix();
        super.doRender(par1EntityXPOrb, par2, par4, par6, par8, par9);
    }

    protected ResourceKey2 getTexture(TntEntity par1EntityXPOrb)
    {
        return TEXTURE;
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    protected ResourceKey2 getEntityTexture(Entity2 par1Entity)
    {
    	return this.getTexture((TntEntity)par1Entity);
    }
    
    /**
     * Renders the entity.
     */
    @Override
    public void doRender(Entity2 par1Entity, double par2, double par4, double par6, float par8, float par9)
    {
        this.renderOrb((TntEntity)par1Entity, par2, par4, par6, par8, par9);
    }
}
