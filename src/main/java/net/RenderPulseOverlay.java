/*
 * Draws a Creeper with a quadruped model and an added glow layer, swelling and flashing as its
 * swell progress grows.
 */
package net;

public class RenderPulseOverlay extends LivingRenderer2<Creeper>
{
	private static final ResourceKey2 texture;

	public RenderPulseOverlay(final EntityRenderDispatcher rendermanager)
	{
		super(rendermanager, new ModelQuadruped(), 0.5F);
		this.addLayer(new GlowOverlayRenderer(this));
	}

	@Override
	protected void preRenderScale(final Creeper entitylivingbaseIn, final float partialTickTime)
	{
		// f1 adds a wobble of at most one percent; the swell is then clamped and raised to the
		// fourth power, so f = 0.5 gives 0.0625, widths of 1.025 times the wobble and a height of
		// 1.00625 divided by it.
		float f = entitylivingbaseIn.getSwellProgress(partialTickTime);
		final float f1 = 1.0F + MathHelper.sin(f * 100.0F) * f * 0.01F;
		f = MathHelper.clamp(f, 0.0F, 1.0F);
		f *= f;
		f *= f;
		final float f2 = (1.0F + f * 0.4F) * f1;
		final float f3 = (1.0F + f * 0.1F) / f1;
		GlStateManager.scale(f2, f3, f2);
	}

	@Override
	protected int getOverlayColor(final Creeper entitylivingbaseIn, final float partialTicks,
			final float partialTicks2)
	{
		final boolean paused = EntityRenderer3.isRenderingPaused();
		final float f = entitylivingbaseIn.getSwellProgress(partialTicks2);
		// j is the parity of the swell in tenths, so the flash toggles every 0.1 of progress; when
		// paused an even step returns 0 and an odd one gets alpha f * 51, e.g. f = 0.15 gives 7.
		int j = (int) (f * 10.0F) % 2;
		if (paused)
		{
			if (j == 0)
			{
				return 0;
			}
			j = (int) (f * 0.2F * 255.0F);
		}
		j = MathHelper.clamp(j, 0, 255);
		final int k = 255;
		final int l = 255;
		final int i1 = 255;
		// Packs alpha into the top byte above full white RGB.
		return j << 24 | k << 16 | l << 8 | i1;
	}

	@Override
	protected ResourceKey2 getEntityTexture(final Creeper entity)
	{
		return texture;
	}

	static
	{
		// Decode the packed texture location
		final char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 7)
			{
				case 0:
					key = 1;
					break;
				case 1:
					key = 65;
					break;
				case 2:
					key = 119;
					break;
				case 3:
					key = 38;
					break;
				case 4:
					key = 123;
					break;
				case 5:
					key = 109;
					break;
				default:
					key = 110;
					break;
			}
			chars[i] = (char) (chars[i] ^ (55 ^ key));
		}
		texture = new ResourceKey2(new String(chars).intern());
	}
}
