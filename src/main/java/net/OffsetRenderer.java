/*
 * Renders a living entity with one of three textures, chosen by variant and flag state. A layer is
 * added at construction. Rendering is skipped entirely while the debug flag is set, and otherwise
 * it may tint the entity by light and shading before the parent draws. The three keys come from a
 * string table decoded once at class load.
 */
package net;

public class OffsetRenderer extends LivingRenderer2<EntityLiving> {
	private static final ResourceKey2 textureDefault;
	private static final ResourceKey2 textureAlt;
	private static final ResourceKey2 textureFlag;

	// Decodes the texture keys from the encoded string table.
	static {
		// The table is a run of chunks, each preceded by a character giving its length. The first
		// chunk's length starts at 34, and each decoded chunk fills the next slot.
		String[] strings = new String[3];
		int stored = 0;
		String encoded = "";
		int encodedLength = encoded.length();
		char delimiter = 34;
		int position = -1;
		outer: while (true) {
			position += 1;
			char[] chars = encoded.substring(position, position + delimiter).toCharArray();
			int count = chars.length;
			char[] work = chars;
			int seed = 53;
			int index = 0;
			while (true) {
				int remaining = count;
				char[] work2 = work;
				int seedCopy = seed;
				count = remaining;
				if (remaining <= index) {
					String interned = new String(work).intern();
					int unusedLen = count;
					strings[stored++] = interned;
					// The position moves past the chunk just decoded. If data remains, the
					// character there is the next chunk's length, and the position is advanced by
					// one at the top of the outer loop.
					if ((position += delimiter) < encodedLength) {
						delimiter = encoded.charAt(position);
						break;
					}
					String[] tmp = strings;
					// Slots are assigned out of decode order: slot 2 is the default texture, slot
					// 0 is the alternate and slot 1 is the flagged one.
					textureDefault = new ResourceKey2(tmp[2]);
					textureAlt = new ResourceKey2(tmp[0]);
					textureFlag = new ResourceKey2(tmp[1]);
					break outer;
				}
				char[] arr = work;
				int seedValue = seed;
				int idx = index;
				char ch = arr[idx];
				int mask;
				switch (index % 7) {
					case 0:
						mask = 125;
						break;
					case 1:
						mask = 69;
						break;
					case 2:
						mask = 14;
						break;
					case 3:
						mask = 11;
						break;
					case 4:
						mask = 110;
						break;
					case 5:
						mask = 41;
						break;
					default:
						mask = 103;
						break;
				}
				arr[idx] = (char) (ch ^ (seedValue ^ mask));
				index++;
			}
		}
	}

	public OffsetRenderer(EntityRenderDispatcher renderer, ModelBase model, float f) {
		super(renderer, model, f);
		this.addLayer(new SceneRenderer(this));
	}

	protected float getOffset(EntityLiving entityLiving, float f) {
		return entityLiving.getRenderOffset();
	}

	public void renderScaled(EntityLiving entityLiving, double x, double y, double z, float yaw, float f) {
		float scale;
		boolean debug = RenderFlags.isDebug();
		// While debug is on, nothing is drawn and the parent render is never reached.
		if (debug) {
			return;
		}
		if (entityLiving.isShaded()) {
			// The tint factor is the product of light level and shading, applied equally to all
			// three channels.
			scale = entityLiving.getLightLevel(f) * entityLiving.getShading(f);
			GlStateManager.applyFactor(scale, scale, scale);
		}
		super.render(entityLiving, x, y, z, yaw, f);
	}

	protected ResourceKey2 getTexture(EntityLiving entityLiving) {
		boolean flag;
		// When debug is off, the alternate variant wins over the flag. When debug is on, flag
		// keeps the isAltVariant result, so an alternate entity gets textureFlag. For example,
		// with debug off, alt false and flagged true, textureFlag is chosen.
		boolean debug = RenderFlags.isDebug();
		flag = entityLiving.isAltVariant();
		if (!debug) {
			if (flag) {
				return textureAlt;
			}
			flag = entityLiving.isFlagged();
		}
		if (flag) {
			return textureFlag;
		}
		return textureDefault;
	}

	@Override
	protected float computeOffset(LivingEntity livingEntity, float f) {
		return this.getOffset((EntityLiving) livingEntity, f);
	}

	@Override
	protected ResourceKey2 getEntityTexture(Entity2 entity) {
		return this.getTexture((EntityLiving) entity);
	}

	@Override
	public void render(EntityLiving limbEntity, double x, double y, double z, float yaw, float f) {
		this.renderScaled((EntityLiving) limbEntity, x, y, z, yaw, f);
	}

}
