package net;

public class LegAnimatedRenderer extends LivingRenderer2
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("");
	
	public LegAnimatedRenderer(EntityRenderDispatcher manager, ModelBase model, float shadow)
	{
		super(manager, model, shadow);
	}
	
	protected ResourceLocation getTexture(Chicken entity)
	{
		return TEXTURE;
	}
	
	protected float getLegSwing(Chicken entity, float par2)
	{
		float f1 = entity.prevWingRotation + (entity.wingRotation - entity.prevWingRotation) * par2;
		float f2 = entity.prevDestPos + (entity.destPos - entity.prevDestPos) * par2;
		return (MathHelper.sin(f1) + 1.0F) * f2;
	}
	
	@Override
	protected float getAnimationAngle(LivingEntity entity, float par2)
	{
		return getLegSwing((Chicken)entity, par2);
	}
	
	@Override
	protected ResourceLocation getEntityTexture(Entity2 par1Entity)
	{
		return getTexture((Chicken)par1Entity);
	}
}
