/*
 * Renders LegacyEntity93 with a fixed texture; its animation angle combines interpolated
 * wingRotation and destPos.
 */
package net;

public class LegAnimatedRenderer extends LivingRenderer2
{
	private static final ResourceKey2 TEXTURE = new ResourceKey2("");
	
	public LegAnimatedRenderer(EntityRenderDispatcher manager, ModelBase model, float shadow)
	{
		super(manager, model, shadow);
	}
	
	protected ResourceKey2 getTexture(LegacyEntity93 entity)
	{
		return TEXTURE;
	}
	
	protected float getLegSwing(LegacyEntity93 entity, float par2)
	{
		float f1 = entity.prevWingRotation + (entity.wingRotation - entity.prevWingRotation) * par2;
		float f2 = entity.prevDestPos + (entity.destPos - entity.prevDestPos) * par2;
		// sin + 1 keeps the factor in [0, 2], so the angle is destPos scaled by up to two; destPos
		// 0 gives no swing.
		return (MathHelper.sin(f1) + 1.0F) * f2;
	}
	
	@Override
	protected float getAnimationAngle(LivingEntity entity, float par2)
	{
		return getLegSwing((LegacyEntity93)entity, par2);
	}
	
	@Override
	protected ResourceKey2 getEntityTexture(Entity2 par1Entity)
	{
		return getTexture((LegacyEntity93)par1Entity);
	}
}
