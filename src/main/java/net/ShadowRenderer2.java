/*
 * Renders the Endermite with a fixed texture, a segmented model and a 0.3 shadow. The texture key
 * is decoded once at class load, and the hooks cast the generic entity before answering.
 */
package net;

public class ShadowRenderer2 extends LivingRenderer2 {
	private static final ResourceKey2 texture;

	// Decodes the texture key from its encoded string.
	static {
		char[] chars = "".toCharArray();
		int count = chars.length;
		char[] work = chars;
		int seed = 119;
		int index = 0;
		while (true) {
			int endCount = count;
			char[] work2 = work;
			int seedTmp = seed;
			count = endCount;
			if (endCount <= index) {
				String interned = new String(work).intern();
				int unusedLen = count;
				texture = new ResourceKey2(interned);
				break;
			}
			char[] arr = work;
			int seedCopy = seed;
			int idx = index;
			char ch = arr[idx];
			int mask;
			switch (index % 7) {
				case 0:
					mask = 106;
					break;
				case 1:
					mask = 20;
					break;
				case 2:
					mask = 50;
					break;
				case 3:
					mask = 79;
					break;
				case 4:
					mask = 110;
					break;
				case 5:
					mask = 38;
					break;
				default:
					mask = 18;
					break;
			}
			// With seed 119, index 0 uses mask 106, so its key is 119 ^ 106 = 29. The seven masks
			// repeat every seven characters.
			arr[idx] = (char) (ch ^ (seedCopy ^ mask));
			index++;
		}
	}

	public ShadowRenderer2(EntityRenderDispatcher renderer) {
		super(renderer, new SegmentedModel(), 0.3f);
	}

	/**
	 * A constant 180 is returned for every Endermite.
	 */
	protected float getMaxAngle(Endermite entity) {
		return 180.0f;
	}

	protected ResourceKey2 getTextureFor(Endermite entity) {
		return texture;
	}

	@Override
	protected float getMaxRotation(LivingEntity livingEntity) {
		return this.getMaxAngle((Endermite) livingEntity);
	}

	@Override
	protected ResourceKey2 getEntityTexture(Entity2 entity) {
		return this.getTextureFor((Endermite) entity);
	}

}
