/*
 * Draws a CreeperLikeMob with a BlazeModel, enlarged evenly before drawing, with one of two
 * textures chosen by the mob's angry state; both textures are built once in the static block from
 * packed text.
 */
package net;

public class RenderMiniature extends LivingRenderer2<CreeperLikeMob>
{
	private static final ResourceKey2 baseTexture;
	private static final ResourceKey2 alternateTexture;

	public RenderMiniature(final EntityRenderDispatcher renderManagerIn)
	{
		super(renderManagerIn, new BlazeModel(), 0.5F);
	}

	@Override
	protected ResourceKey2 getEntityTexture(final CreeperLikeMob entity)
	{
		// Angry mobs get alternateTexture, every other mob gets baseTexture.
		return entity.isAngry() ? alternateTexture : baseTexture;
	}

	@Override
	protected void preRenderScale(final CreeperLikeMob entity, final float partialTickTime)
	{
		// With z at 1, x = (8 + 1/1) / 2 = 4.5 and y = (8 + 1) / 2 = 4.5, so all three axes scale
		// by 4.5.
		final float z = 1.0F;
		final float x = (8.0F + 1.0F / z) / 2.0F;
		final float y = (8.0F + z) / 2.0F;
		GlStateManager.scale(x, y, x);
		// Resets the tint to opaque white so colour state left by earlier drawing does not tint
		// the model.
		GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
	}

	static
	{
		// Decode the packed texture locations
		final String[] texts = new String[2];
		// Every character of a chunk is XOR-ed with a key that repeats every seven positions, and
		// the character after a chunk gives the next chunk's length.
		int count = 0;
		final String packed = "";
		final int packedLength = "".length();
		int chunkLength = '\u001f';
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
						key = 7;
						break;
					case 1:
						key = 45;
						break;
					case 2:
						key = 111;
						break;
					case 3:
						key = 41;
						break;
					case 4:
						key = 118;
						break;
					case 5:
						key = 30;
						break;
					default:
						key = 24;
						break;
				}
				chars[i] = (char) (chars[i] ^ (52 ^ key));
			}
			texts[count++] = new String(chars).intern();
			if ((pos += chunkLength) < packedLength)
			{
				chunkLength = packed.charAt(pos);
				continue;
			}
			break;
		}
		baseTexture = new ResourceKey2(texts[0]);
		alternateTexture = new ResourceKey2(texts[1]);
	}
}
