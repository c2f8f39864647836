/*
 * Renders a humanoid with one of five variant textures or a fallback, and adds a head layer that
 * uses the model's head part. Before drawing, the parent's pre-render hook applies a scale and
 * shadow that depend on a render flag and the entity's age. The texture keys are decoded once at
 * class load from two length-prefixed string tables, and the results fill a six-slot array that is
 * then mapped to the fields.
 */
package net;

public class VariantRenderer extends LivingRenderer2 {
	private static final ResourceKey2 textureFallback;
	private static final ResourceKey2 textureVariant0;
	private static final ResourceKey2 textureVariant1;
	private static final ResourceKey2 textureVariant2;
	private static final ResourceKey2 textureVariant3;
	private static final ResourceKey2 textureVariant4;

	// Decodes the texture keys from two encoded string tables.
	static {
		// The first table uses seed 89 and a first chunk length of 36. The second uses seed 40 and
		// a first chunk length of 34. state is -1 while the first table is read and 0 for the
		// second.
		String[] strings = new String[6];
		int stored = 0;
		String encoded = "";
		int encodedLength = encoded.length();
		char delimiter = 36;
		int position = -1;
		outer: while (true) {
			int seed = 89;
			position += 1;
			String chunk = encoded.substring(position, position + delimiter);
			int state = -1;
			while (true) {
				int switchKey = state;
				int switchCopy = state;
				char[] chunkChars = chunk.toCharArray();
				int chunkLength = chunkChars.length;
				char[] working = chunkChars;
				int seed2 = seed;
				int index = 0;
				while (true) {
					int remaining = chunkLength;
					char[] work2 = working;
					int seed3 = seed2;
					chunkLength = remaining;
					if (remaining <= index) {
						String interned = new String(working).intern();
						int unusedLen = chunkLength;
						// In the default case, more data in the first table restarts the outer
						// loop with seed 89. When the first table is exhausted, the code switches
						// to the second table and falls through to prepare its first chunk.
						switch (switchKey) {
							case 0:
								strings[stored++] = interned;
								if ((position += delimiter) < encodedLength) {
									delimiter = encoded.charAt(position);
									break;
								}
								String[] tmp = strings;
								// Slots map out of order: slot 2 is the fallback, slots 3, 1, 5
								// and 4 are variants 0 to 3, and slot 0 is variant 4.
								textureFallback = new ResourceKey2(tmp[2]);
								textureVariant0 = new ResourceKey2(tmp[3]);
								textureVariant1 = new ResourceKey2(tmp[1]);
								textureVariant2 = new ResourceKey2(tmp[5]);
								textureVariant3 = new ResourceKey2(tmp[4]);
								textureVariant4 = new ResourceKey2(tmp[0]);
								break outer;
							default:
								strings[stored++] = interned;
								if ((position += delimiter) < encodedLength) {
									delimiter = encoded.charAt(position);
									continue outer;
								}
								encoded = "";
								encodedLength = encoded.length();
								delimiter = 34;
								position = -1;
								break;
						}
						// The next chunk is set up with seed 40 and state 0, then the middle loop
						// repeats to decode it.
						seed = 40;
						position += 1;
						chunk = encoded.substring(position, position + delimiter);
						state = 0;
						break;
					}
					char[] chars = working;
					int seedValue = seed2;
					int charIndex = index;
					char ch = chars[charIndex];
					int mask;
					switch (index % 7) {
						case 0:
							mask = 61;
							break;
						case 1:
							mask = 39;
							break;
						case 2:
							mask = 21;
							break;
						case 3:
							mask = 65;
							break;
						case 4:
							mask = 26;
							break;
						case 5:
							mask = 42;
							break;
						default:
							mask = 67;
							break;
					}
					// Each character is XORed with the current seed combined with the mask picked
					// by index % 7.
					chars[charIndex] = (char) (ch ^ (seedValue ^ mask));
					index += 1;
				}
			}
		}
	}

	public VariantRenderer(EntityRenderDispatcher renderer) {
		super(renderer, new ModelHumanoid(0.0f), 0.5f);
		this.addLayer(new PlayerHeadLayer(this.getModel().head));
	}

	public ModelHumanoid getModel() {
		return (ModelHumanoid) super.getBaseModel();
	}

	protected ResourceKey2 getTexture(BlockEntity blockEntity) {
		// Variants 0 to 4 have their own textures, and any other value, including a negative one,
		// gets the fallback.
		switch (blockEntity.getVariant()) {
			case 0:
				return textureVariant0;
			case 1:
				return textureVariant1;
			case 2:
				return textureVariant2;
			case 3:
				return textureVariant3;
			case 4:
				return textureVariant4;
		}
		return textureFallback;
	}

	protected void applyScale(BlockEntity blockEntity, float f) {
		float scale = .9375f;
		boolean enabled = RenderFlags.isEnabled();
		// With the flag on and age at least 0, the scale stays 0.9375 with a shadow of 0.5.
		// Otherwise the scale is halved to 0.46875 with a shadow of 0.25, unless the flag is off,
		// which restores the shadow to 0.5.
		if (enabled && blockEntity.getAge() >= 0) {
			shadowSize = .5f;
		} else {
			scale = (float) ((double) scale * .5);
			shadowSize = .25f;
			if (!enabled) {
				shadowSize = .5f;
			}
		}
		GlStateManager.scale(scale, scale, scale);
	}

	@Override
	protected void preRender(LivingEntity livingEntity, float f) {
		this.applyScale((BlockEntity) livingEntity, f);
	}

	@Override
	protected ResourceKey2 getEntityTexture(Entity2 entity) {
		return this.getTexture((BlockEntity) entity);
	}

	/**
	 * This returns the same parent model, typed as ModelHumanoid through getModel.
	 */
	@Override
	public ModelBase getBaseModel() {
		return this.getModel();
	}

}
