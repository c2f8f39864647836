/*
 * Renders a Squid with the model passed in. The generic LivingRenderer2 hooks cast the entity to
 * Squid and forward to typed overloads, which blend pitch, yaw and tentacle offset between the
 * previous and current tick by the partial-tick argument.
 */
package net;

public class BodyRenderer extends LivingRenderer2
{
    private static final ResourceKey2 TEXTURE = new ResourceKey2("");

    public BodyRenderer(EntityRenderDispatcher par1RenderManager, ModelBase par2ModelBase, float par3)
    {
        super(par1RenderManager, par2ModelBase, par3);
    }
    
    protected ResourceKey2 getTexture(Squid par1EntitySquid)
    {
        return TEXTURE;
    }

    protected void transformBody(Squid par1EntitySquid, float par2, float par3, float par4)
    {
        // par4 is the partial tick: 0 gives the previous pitch and 1 the current one, so 0.5 with
        // a previous 10 and current 20 gives 15.
        float f4 = par1EntitySquid.prevSquidPitch + (par1EntitySquid.squidPitch - par1EntitySquid.prevSquidPitch) * par4;
        float f5 = par1EntitySquid.prevSquidYaw + (par1EntitySquid.squidYaw - par1EntitySquid.prevSquidYaw) * par4;
        // Order matters: lift by 0.5, turn by 180 minus the body yaw par3, apply pitch about x
        // then yaw about y, and only then move down 1.2.
        GlStateManager.translate(0.0F, 0.5F, 0.0F);
        GlStateManager.rotate(180.0F - par3, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(f4, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate(f5, 0.0F, 1.0F, 0.0F);
        GlStateManager.translate(0.0F, -1.2F, 0.0F);
    }

    protected float getAnimationAngle(Squid par1EntitySquid, float par2)
    {
        return par1EntitySquid.prevTentacleOffset + (par1EntitySquid.tentacleOffset - par1EntitySquid.prevTentacleOffset) * par2;
    }

    @Override
    protected float getAnimationAngle(LivingEntity par1EntityLivingBase, float par2)
    {
        return this.getAnimationAngle((Squid)par1EntityLivingBase, par2);
    }
    
    @Override
    protected ResourceKey2 getEntityTexture(Entity2 par1Entity)
    {
        return this.getTexture((Squid)par1Entity);
    }
    
    @Override
    protected void transformBody(LivingEntity par1EntityLivingBase, float par2, float par3, float par4)
    {
        this.transformBody((Squid)par1EntityLivingBase, par2, par3, par4);
    }
}
