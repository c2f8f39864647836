/*
 * Draws a HangingFlyer with a BipedModel at shadow size 0.25, scales it to 0.35 before each draw,
 * and returns one texture built at class load. render first moves it up or down. While rendering
 * is paused and the entity is not hanging it bobs by 0.1 times cos(limbSwing * 0.3); otherwise it
 * sits 0.1 lower. Then the parent draws.
 */
package net;

public class ZombieBabyRenderer extends LivingRenderer2{
	private static final ResourceKey2 TEXTURE;

	// decodes the texture name
	static {
		// Each character is XORed with 67 XOR a mask picked by its index modulo 7, then interned
		// into the key.
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 7) {
				case 0:
					mask = 61;
					break;
				case 1:
					mask = 47;
					break;
				case 2:
					mask = 118;
					break;
				case 3:
					mask = 2;
					break;
				case 4:
					mask = 115;
					break;
				case 5:
					mask = 22;
					break;
				default:
					mask = 85;
					break;
			}
			chars[i] = (char) (chars[i] ^ (67 ^ mask));
		}
		TEXTURE = new ResourceKey2(new String(chars).intern());
	}
	
	public ZombieBabyRenderer(EntityRenderDispatcher renderManagerIn) {
		super(renderManagerIn, new BipedModel(), 0.25F);
	}
	
	protected ResourceKey2 getTexture(HangingFlyer entity) {
		return TEXTURE;
	}
	
	 protected void scaleBody(HangingFlyer entitylivingbaseIn, float partialTickTime) {
	        GlStateManager.scale(0.35F, 0.35F, 0.35F);
	    }
	 
	 protected void doRender(HangingFlyer entitylivingbaseIn, float limbSwing, float limbSwingAmount, float ageInTicks) {
			boolean paused = RenderFlags.isRenderingPaused();
			if (paused && !entitylivingbaseIn.isHanging()) {
				// A limbSwing of 0 gives cos(0) * 0.1 = 0.1 up; a limbSwing of about 5.24 makes
				// the cosine argument about pi/2, which gives roughly 0.
				GlStateManager.translate(0.0F, MathHelper.cos(limbSwing * 0.3F) * 0.1F, 0.0F);
			} else {
				GlStateManager.translate(0.0F, -0.1F, 0.0F);
			}
			// The move is applied before the parent draws, so it shifts the whole body.
			super.render(entitylivingbaseIn, limbSwing, limbSwingAmount, ageInTicks);
		
	 }

	@Override
	protected void preRender(LivingEntity entitylivingbaseIn, float partialTickTime) {
		this.scaleBody((HangingFlyer)entitylivingbaseIn, partialTickTime);
		
	}

	@Override
	protected ResourceKey2 getEntityTexture(Entity2 entity) {
		return this.getTexture((HangingFlyer)entity);
	}

	@Override
	protected void render(LivingEntity entity, float f1, float f2, float f3) {
		this.doRender((HangingFlyer)entity, f1, f2, f3);
		
	}
}
