/*
 * Draws a Fragment entity as one camera-facing textured quad whose color cycles over time, then
 * calls the parent's doRender. doRender forwards to renderShadow, and the texture comes from the
 * key built in the static initializer, whatever the entity. Each frame it moves to the entity,
 * binds the texture, picks a 16x16 cell by texture index, sets lightmap coordinates, computes a
 * color, turns to face the camera, emits four vertices and flushes.
 */
package net;

public class ShadowRenderer extends EntityRenderer3 {
	private static final String textureName;
	private static final ResourceKey2 shadowTexture2;

	public ShadowRenderer(EntityRenderDispatcher renderManager) {
		super(renderManager);
		shadowSize = 0.15F;
		shadowOpacity = 0.75F;
	}

	public void renderShadow(Fragment entity, double x, double y, double z,
			float yaw, float partialTicks) {
		GlStateManager.pushMatrix();
		boolean flag = EntityRenderer3.canRender();
		GlStateManager.translate((float) x, (float) y, (float) z);
		bindEntityTexture(entity);
		int i = entity.getTextureIndex();
		// The sheet is read as a grid of 16-pixel cells, four per row, on 64 pixels. Index 5 gives
		// column 1 and row 1, so U and V each run from 0.25 to 0.5.
		float minU = (i % 4 * 16 + 0) / 64.0F;
		float maxU = (i % 4 * 16 + 16) / 64.0F;
		float minV = (i / 4 * 16 + 0) / 64.0F;
		float maxV = (i / 4 * 16 + 16) / 64.0F;
		float scale = 1.0F;
		float offsetX = 0.5F;
		float offsetY = 0.25F;
		int i2 = entity.getBrightnessForRender(partialTicks);
		// The packed brightness splits into a low part (mod 65536) and a high part, which become
		// the two lightmap coordinates; 15728880 gives j 240 and k 240.
		int j = i2 % 65536;
		int k = i2 / 65536;
		GlBridge.multiTexCoord2f(GlBridge.texture1, j / 1.0F, k / 1.0F);
		GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
		// wave advances half a unit per tick. Red swings from 0 to 255 with sin(wave), green stays
		// 255, and blue ranges from 0 to 51 with a phase offset of 4π/3. At wave 0, r is 127 and b
		// is 3.
		float wave = (entity.colorTicks + partialTicks) / 2.0F;
		int r = (int) ((MathUtils.sin(wave + 0.0F) + 1.0F) * 0.5F * 255.0F);
		int g = 255;
		int b = (int) ((MathUtils.sin(wave + 4.1887903F) + 1.0F) * 0.1F * 255.0F);
		// Rotating by the camera's yaw and pitch turns the quad to face the viewer, before it is
		// shrunk to 0.3.
		GlStateManager
				.rotate(180.0F - this.renderManager.yaw, 0.0F, 1.0F, 0.0F);
		GlStateManager
				.rotate(-this.renderManager.pitch, 1.0F, 0.0F, 0.0F);
		GlStateManager.scale(0.3F, 0.3F, 0.3F);
		SharedBuffer tessellator = SharedBuffer.getInstance();
		BufferBuilder vertexbuffer = tessellator.getBuffer();
		vertexbuffer.begin(7, VertexFormats3.fullVertex);
		if (flag) {
			return;
		}
		if (Log.isColorOverrideEnabled()) {
			int rgb = ColorUtil2.getColor(wave);
			if (flag) {
				return;
			}
			// A non-negative rgb replaces the cycling color, unpacked as 0xRRGGBB; a negative
			// value keeps the computed color.
			if (rgb >= 0) {
				r = rgb >> 16 & 255;
				g = rgb >> 8 & 255;
				b = rgb >> 0 & 255;
			}
		}
		// Before scaling, the quad spans x from -0.5 to 0.5 and y from -0.25 to 0.75. It is
		// emitted counterclockwise from the bottom-left, with maxV at the bottom edge and alpha
		// 128 on every vertex.
		vertexbuffer
				.pos(0.0F - offsetX, 0.0F - offsetY, 0.0D)
				.tex(minU, maxV)
				.color(r, g, b, 128)
				.normal(0.0F, 1.0F, 0.0F).endVertex();
		vertexbuffer
				.pos(scale - offsetX, 0.0F - offsetY, 0.0D)
				.tex(maxU, maxV)
				.color(r, g, b, 128)
				.normal(0.0F, 1.0F, 0.0F).endVertex();
		vertexbuffer
				.pos(scale - offsetX, scale - offsetY, 0.0D)
				.tex(maxU, minV)
				.color(r, g, b, 128)
				.normal(0.0F, 1.0F, 0.0F).endVertex();
		vertexbuffer
				.pos(0.0F - offsetX, scale - offsetY, 0.0D)
				.tex(minU, minV)
				.color(r, g, b, 128)
				.normal(0.0F, 1.0F, 0.0F).endVertex();
		// The matrix is popped before the parent's doRender, so the parent draws without this
		// method's rotation and scale.
		tessellator.flush();
		GlStateManager.disableBlend();
		GlStateManager.disableRescaleNormal();
		GlStateManager.popMatrix();
		super.doRender(entity, x, y, z, yaw, partialTicks);
	}

	@Override
	protected ResourceKey2 getEntityTexture(Entity2 entity) {
		return getShadowTexture((Fragment) entity);
	}

	/**
	 * Returns the same key for every entity; the argument is unused.
	 */
	protected ResourceKey2 getShadowTexture(Fragment entityIn) {
		return shadowTexture2;
	}

	// decodes the class's string constants
	static {
		String[] decoded = new String[2];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = '"';
		int position = -1;
		// The characters of each chunk are XORed with a key picked by index mod 7, itself XORed
		// with 38. The next chunk's length is then read from the packed string at the current
		// position.
		outer: while (true) {
			position++;
			char[] chars = packed.substring(position, position + chunkLength).toCharArray();
			int index = 0;
			while (true) {
				if (chars.length <= index) {
					decoded[count++] = new String(chars).intern();
					if ((position += chunkLength) < packedLength) {
						chunkLength = packed.charAt(position);
						break;
					}
					// The first decoded entry becomes the texture key and the second becomes
					// textureName.
					textureName = decoded[1];
					shadowTexture2 = new ResourceKey2(decoded[0]);
					break outer;
				}
				int key;
				switch (index % 7) {
					case 0:
						key = 99;
						break;
					case 1:
						key = 114;
						break;
					case 2:
						key = 65;
						break;
					case 3:
						key = 69;
						break;
					case 4:
						key = 42;
						break;
					case 5:
						key = 53;
						break;
					default:
						key = 89;
						break;
				}
				chars[index] = (char) (chars[index] ^ (38 ^ key));
				index++;
			}
		}
	}

	@Override
	public void doRender(Entity2 entity, double x, double y, double z, float yaw, float partialTicks) {
		renderShadow((Fragment) entity, x, y, z, yaw, partialTicks);
	}
}
