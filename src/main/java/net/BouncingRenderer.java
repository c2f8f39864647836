package net;

public class BouncingRenderer extends LivingRenderer2<Slime> {
	private static final ResourceKey2 texture;

	// Decodes the texture key from its encoded string.
	static {
		char[] chars = "".toCharArray();
		int count = chars.length;
		char[] work = chars;
		int seed = 123;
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
					mask = 25;
					break;
				case 1:
					mask = 5;
					break;
				case 2:
					mask = 99;
					break;
				case 3:
					mask = 26;
					break;
				case 4:
					mask = 13;
					break;
				case 5:
					mask = 20;
					break;
				default:
					mask = 55;
					break;
			}
			// Each character is XORed with seed 123 combined with the mask picked by index % 7.
			arr[idx] = (char) (ch ^ (seedCopy ^ mask));
			index++;
		}
	}

	public BouncingRenderer(EntityRenderDispatcher renderer, ModelBase model, float f) {
		super(renderer, model, f);
		this.addLayer(new LayerRenderer(this));
	}

	public void renderWithScale(Slime slime, double x, double y, double z, float yaw, float f) {
		// The shadow grows linearly with size, so a size of 4 gives a shadow of 1.0.
		float scale = .25f * slime.getSize();
		shadowSize = scale;
		super.render(slime, x, y, z, yaw, f);
	}

	protected void applyBounce(Slime slime, float f) {
		float scaleBase = slime.getSize();
		// Squish is interpolated between its previous and current values by the partial tick, then
		// damped as size grows. With previous 0, current 1, f 0.5 and size 2, this gives 0.5 / 2 =
		// 0.25.
		float squash = (slime.squishPrevious + (slime.squishCurrent - slime.squishPrevious) * f) / (scaleBase * 0.5f + 1.0f);
		// In that example stretch is 1 / 1.25 = 0.8, so x and z are scaled by 1.6 and y by 2.5.
		float stretch = 1.0f / (squash + 1.0f);
		float scale = stretch * scaleBase;
		GlStateManager.scale(scale, 1.0f / stretch * scaleBase, scale);
	}

	protected ResourceKey2 getTexture(Slime slime) {
		return texture;
	}

	@Override
	protected void preRender(LivingEntity livingEntity, float f) {
		this.applyBounce((Slime) livingEntity, f);
	}

	@Override
	protected ResourceKey2 getEntityTexture(Entity2 entity) {
		return this.getTexture((Slime) entity);
	}

	/**
	 * Every render goes through renderWithScale so that the shadow size is set before the parent
	 * draws.
	 */
	@Override
	public void render(Slime limbEntity, double x, double y, double z, float yaw, float f) {
		this.renderWithScale((Slime) limbEntity, x, y, z, yaw, f);
	}

}
