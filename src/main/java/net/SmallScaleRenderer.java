/*
 * Draws a CaveSpider as a FlyingRenderer scaled to 0.7 on every axis, with its shadow shrunk by
 * the same factor, and returns one texture built at class load. preRender applies the scale, and
 * getTexture(Spider) casts to CaveSpider and calls the CaveSpider overload.
 */
package net;

public class SmallScaleRenderer extends FlyingRenderer {
	private static final ResourceKey2 TEXTURE;

	// decodes the texture name
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 7) {
				case 0:
					mask = 34;
					break;
				case 1:
					mask = 69;
					break;
				case 2:
					mask = 92;
					break;
				case 3:
					mask = 121;
					break;
				case 4:
					mask = 51;
					break;
				case 5:
					mask = 15;
					break;
				default:
					mask = 61;
					break;
			}
			// The key is 51 XOR the mask for the index modulo 7; at index 4 the mask is 51, so
			// that character and every seventh after it stay unchanged.
			chars[i] = (char) (chars[i] ^ (51 ^ mask));
		}
		TEXTURE = new ResourceKey2(new String(chars).intern());
	}

	public SmallScaleRenderer(EntityRenderDispatcher renderManagerIn) {
		super(renderManagerIn);
		// Multiplies the shadow size set by the parent constructor, so a shadow of 1.0 would
		// become 0.7.
		this.shadowSize *= 0.7F;
	}

	protected void scaleDown(CaveSpider entitylivingbaseIn, float partialTickTime) {
		GlStateManager.scale(0.7F, 0.7F, 0.7F);
	}

	protected ResourceKey2 getTexture(CaveSpider entity) {
		return TEXTURE;
	}

	@Override
	protected void preRender(LivingEntity entitylivingbaseIn, float partialTickTime) {
		this.scaleDown((CaveSpider)entitylivingbaseIn, partialTickTime);
		
	}

	@Override
	protected ResourceKey2 getTexture(Spider entity) {
		return this.getTexture((CaveSpider)entity);
	}
}
