/*
 * Draws a Wolf through the MobRenderer2 setup with a ModelSkeleton and chooses size and texture
 * from the variant number. Variant 1 is drawn 1.2 times larger on every axis and uses
 * TEXTURE_VARIANT; any other value keeps normal size and uses TEXTURE_DEFAULT. translateModel
 * moves the model 0.09375 on x and 0.1875 on y.
 */
package net;

public class VariantMobRenderer extends MobRenderer2 {
	private static final ResourceKey2 TEXTURE_DEFAULT;
	private static final ResourceKey2 TEXTURE_VARIANT;

	// decodes the texture names, each part is prefixed by its length
	static {
		String[] names = new String[2];
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		// The first part's length is 44, the character ','; later lengths are read from the
		// character after each part.
		int partLength = ',';
		int pos = -1;
		while (true) {
			pos++;
			char[] chars = packed.substring(pos, pos + partLength).toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int mask;
				switch (i % 7) {
					case 0:
						mask = 41;
						break;
					case 1:
						mask = 15;
						break;
					case 2:
						mask = 126;
						break;
					case 3:
						mask = 3;
						break;
					case 4:
						mask = 60;
						break;
					case 5:
						mask = 43;
						break;
					default:
						mask = 16;
						break;
				}
				// The key is 15 XOR the mask for the index modulo 7; at index 1 the mask is 15, so
				// those characters pass through unchanged.
				chars[i] = (char) (chars[i] ^ (15 ^ mask));
			}
			names[count++] = new String(chars).intern();
			pos += partLength;
			if (pos >= packedLength) {
				break;
			}
			partLength = packed.charAt(pos);
		}
		// names[1] becomes the default texture and names[0] the variant one.
		TEXTURE_DEFAULT = new ResourceKey2(names[1]);
		TEXTURE_VARIANT = new ResourceKey2(names[0]);
	}

	public VariantMobRenderer(EntityRenderDispatcher manager) {
		super(manager, new ModelSkeleton(), 0.5F);
		// The three-argument parent constructor has already added a HeldItemRenderer3, so after
		// the head layer the list holds two of that type, then the sprite layer.
		this.addLayer(new HeldItemRenderer3(this));
		this.addLayer(new SkeletonSpriteRenderer(this, this));
	}

	protected void scaleVariant(Wolf entitylivingbaseIn, float partialTickTime) {
		if (entitylivingbaseIn.getVariant() == 1) {
			GlStateManager.scale(1.2F, 1.2F, 1.2F);
		}
	}

	@Override
	public void translateModel() {
		// Replaces the parent's translation instead of adding to it; y stays at 0.1875 and x gains
		// 0.09375.
		GlStateManager.translate(0.09375F, 0.1875F, 0.0F);
	}

	protected ResourceKey2 getVariantTexture(Wolf entity) {
		return entity.getVariant() == 1 ? TEXTURE_VARIANT : TEXTURE_DEFAULT;
	}

	@Override
	protected void preRender(LivingEntity entity, float partialTicks) {
		this.scaleVariant((Wolf) entity, partialTicks);

	}

	@Override
	protected ResourceKey2 getTextureFor(EntityCreature entity) {
		return this.getVariantTexture((Wolf) entity);
	}
}
