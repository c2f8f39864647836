/*
 * Draws an entity with a ModelHead, turned by yaw interpolated the short way round and by linearly
 * interpolated pitch, then hands over to the base renderer; the texture depends on
 * hasAlternateSkin. The two texture keys are built once in the static block.
 */
package net;

public class RenderRotatingEntity extends EntityRenderer3
{
	private static final ResourceKey2 alternateTexture;
	private static final ResourceKey2 baseTexture;
	private final ModelHead itemModel = new ModelHead();

	static
	{
		// Decode the packed texture locations
		final String[] texts = new String[2];
		// Two chunks are read; the first becomes alternateTexture and the second baseTexture.
		int count = 0;
		final String packed = "";
		final int packedLength = "".length();
		int chunkLength = '.';
		int pos = -1;
		while (true)
		{
			pos++;
			final char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
			for (int i = 0; i < chars.length; i++)
			{
				int key;
				switch (i % 7)
				{
					case 0:
						key = 59;
						break;
					case 1:
						key = 25;
						break;
					case 2:
						key = 117;
						break;
					case 3:
						key = 8;
						break;
					case 4:
						key = 37;
						break;
					case 5:
						key = 2;
						break;
					default:
						key = 105;
						break;
				}
				chars[i] = (char) (chars[i] ^ (127 ^ key));
			}
			texts[count++] = new String(chars).intern();
			if ((pos += chunkLength) < packedLength)
			{
				chunkLength = packed.charAt(pos);
				continue;
			}
			break;
		}
		alternateTexture = new ResourceKey2(texts[0]);
		baseTexture = new ResourceKey2(texts[1]);
	}

	public RenderRotatingEntity(final EntityRenderDispatcher rendermanagerIn)
	{
		super(rendermanagerIn);
	}

	private float interpolateRotation(final float key, float href, final float adj)
	{
		final String flag = BlockRendererBase.getKey();
		// With no key, the difference is wrapped into [-180, 180) so the blend takes the shorter
		// turn: key 170, href -170 and adj 0.5 give -340 + 360 = 20, then 170 + 10 = 180.
		href -= key;
		if (flag != null)
		{
			href += 360.0F;
		}
		while (href < -180.0F)
		{
			href += 360.0F;
		}
		if (flag != null)
		{
			href -= 360.0F;
		}
		// Only returns while the flag is absent; otherwise keeps feeding the result back in
		while (true)
		{
			while (href >= 180.0F)
			{
				href -= 360.0F;
			}
			final float result = key + adj * href;
			if (flag == null)
			{
				return result;
			}
			href = result;
		}
	}

	@Override
	public void doRender(final Entity2 entity, final double x, final double y, final double z,
			final float entityYaw, final float partialTicks)
	{
		GlStateManager.pushMatrix();
		GlStateManager.enableBlend();
		final float f = this.interpolateRotation(entity.prevRotationYaw, entity.rotationYaw, partialTicks);
		// Pitch is blended linearly, without wrapping.
		final float f1 = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
		GlStateManager.translate((float) x, (float) y, (float) z);
		final float f2 = 0.0625F;
		GlStateManager.enableRescaleNormal();
		// Mirrors the X and Y axes for the model drawing.
		GlStateManager.scale(-1.0F, -1.0F, 1.0F);
		GlStateManager.enableAlpha();
		this.bindEntityTexture(entity);
		this.itemModel.render(entity, 0.0F, 0.0F, 0.0F, f, f1, f2);
		// Popping before super.doRender leaves the base renderer with the caller's matrix.
		GlStateManager.popMatrix();
		super.doRender(entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceKey2 getEntityTexture(final Entity2 entity)
	{
		// The entity must be a LegacyEntity19, otherwise the cast throws ClassCastException.
		return ((LegacyEntity19) entity).hasAlternateSkin() ? alternateTexture : baseTexture;
	}
}
