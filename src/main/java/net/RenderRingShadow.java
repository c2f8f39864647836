/*
 * Draws an EntityBoat with a ModelBoat and, when it has a riding entity, a scrolling beam of two
 * crossed textured quads from its eye height toward a point half the rider's width above the
 * rider, plus a flickering end cap while rendering is paused. shouldRender keeps the boat drawn
 * while paused if the beam's box can still be seen, and doRender rebuilds the model while paused
 * once its size no longer matches modelHash. Invisible boats are scaled up and use the alternate
 * texture.
 */
package net;

import org.lwjgl.opengl.GL11;

public class RenderRingShadow extends LivingRenderer2<EntityBoat>
{
	private static final ResourceKey2 baseTexture;
	private static final ResourceKey2 alternateTexture;
	private static final ResourceKey2 shadowTexture;
	/** Size of the current model, used to notice when the model was replaced */
	int modelHash = ((ModelBoat) mainModel).getSize();

	public RenderRingShadow(final EntityRenderDispatcher renderManagerIn)
	{
		super(renderManagerIn, new ModelBoat(), 0.5F);
	}

	@Override
	public boolean shouldRender(final EntityBoat entity, final Frustum camera, final double x, final double y,
			final double z)
	{
		// Outside the paused state the base frustum test decides alone; while paused, a submerged
		// boat with a rider that fails that test is still drawn if the box built from the two beam
		// end points is in view.
		final boolean paused = EntityRenderer3.isRenderingPaused();
		final boolean visible = super.shouldRender(entity, camera, x, y, z);
		if (!paused)
		{
			return visible;
		}
		if (visible)
		{
			return true;
		}
		if (entity.isSubmerged())
		{
			final LivingEntity riding = entity.getRidingEntity();
			if (riding != null)
			{
				// Partial tick 1.0 makes getInterpolatedPos return the current positions.
				final Bounds end = getInterpolatedPos(riding, riding.width * 0.5, 1.0F);
				final Bounds start = getInterpolatedPos(entity, entity.getEyeHeight(), 1.0F);
				final AxisAlignedBB box = AxisAlignedBB.fromPoints(start.y, start.x, start.z, end.y, end.x, end.z);
				return camera.isBoxInFrustum(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
			}
		}
		return false;
	}

	private Bounds getInterpolatedPos(final LivingEntity ent, final double offset, final float partial)
	{
		// Linear blend from the previous to the current position, e.g. prevPosX 10, posX 14 and
		// partial 0.25 give 11; offset is added to Y only, lifting the point.
		final double x = ent.prevPosX + (ent.posX - ent.prevPosX) * partial;
		final double y = offset + ent.prevPosY + (ent.posY - ent.prevPosY) * partial;
		final double z = ent.prevPosZ + (ent.posZ - ent.prevPosZ) * partial;
		return new Bounds(x, y, z);
	}

	@Override
	public void doRender(final EntityBoat entity, final double x, final double y, final double z, final float entityYaw,
			final float renderPartialTicks)
	{
		final boolean paused = EntityRenderer3.isRenderingPaused();
		// Recreate the model when its size no longer matches the remembered one
		if (paused && modelHash != ((ModelBoat) mainModel).getSize())
		{
			mainModel = new ModelBoat();
			modelHash = ((ModelBoat) mainModel).getSize();
		}

		// The boat itself is drawn first; the beam below is drawn afterwards inside its own matrix
		// push and pop.
		super.doRender(entity, x, y, z, entityYaw, renderPartialTicks);

		final LivingEntity riding = entity.getRidingEntity();
		if (riding != null)
		{
			final float light = entity.getBrightness(renderPartialTicks);
			final SharedBuffer shared = SharedBuffer.getInstance();
			final BufferBuilder vertexbuffer = shared.getBuffer();
			bindTexture(shadowTexture);
			// Repeat wrapping on both axes is needed because the beam's texture coordinates run
			// past 1.
			GL11.glTexParameterf(3553, 10242, 10497.0F);
			GL11.glTexParameterf(3553, 10243, 10497.0F);
			GlStateManager.disableLighting();
			GlStateManager.enableBlend();
			GlStateManager.disableAlpha();
			GlStateManager.setDepthMask(true);
			final float light1 = 240.0F;
			GlBridge.multiTexCoord2f(GlBridge.texture1, light1, light1);
			GlStateManager.blendFunc(770, 1, 1, 0);
			final float tick = entity.world.getTotalWorldTime() + renderPartialTicks;
			// The beam texture scrolls with world time: tick 101.3 gives 50.65 % 1 = 0.65, shifted
			// below to -0.35.
			float tex_y1 = tick * 0.5F % 1.0F;
			final float eye_height = entity.getEyeHeight();
			GlStateManager.pushMatrix();
			GlStateManager.translate((float) x, (float) y + eye_height, (float) z);
			/* Shadow length */
			final Bounds link = //
				getInterpolatedPos(riding, riding.width * 0.5, renderPartialTicks).subtract(//
					getInterpolatedPos(entity, eye_height, renderPartialTicks));
			// delta_shadow is the eye-to-rider distance plus 1 and becomes the far Y of every beam
			// vertex.
			final double delta_shadow = link.length() + 1.0;
			final Bounds shorter = link.normalize();
			// Angles from the unit link direction turn the frame before the quads are built along
			// local Y; 57.295776 converts radians to degrees.
			final float den = (float) Math.acos(shorter.x);
			final float theta = 1.5707964F + -(float) Math.atan2(shorter.z, shorter.y);
			GlStateManager.rotate(theta * 57.295776F, 0.0F, 1.0F, 0.0F);
			GlStateManager.rotate(den * 57.295776F, 1.0F, 0.0F, 0.0F);
			/* Ring shadow and circle lights */
			final int clcount = 1;
			// With clcount 1 the factor is 1 - 2.5 = -1.5, so phase = -0.075 * tick and the
			// corners turn backwards over time.
			final double phase = tick * 0.05 * (1.0 - (clcount & 1) * 2.5);
			vertexbuffer.begin(7, VertexFormats3.colorUv);
			final float value = light * light;
			// Colours follow the square of the brightness: light 0.5 gives value 0.25 and colour
			// 124, 80, 112.
			final int clcolor0 = 64 + (int) (240.0F * value);
			final int clcolor1 = 32 + (int) (192.0F * value);
			final int clcolor2 = 128 - (int) (64.0F * value);
			// Outer corners sit at radius 0.2 at 0, 90, 180 and 270 degrees plus phase; inner ones
			// at 0.2 * 1.41, about 0.282, on the diagonals.
			final double outrad = clcount * 0.2;
			final double inrad = outrad * 1.41;
			final double ilt1x = (0.0 + Math.cos(phase + 2.356194490192345) * inrad);
			final double ilt1y = (0.0 + Math.sin(phase + 2.356194490192345) * inrad);
			final double ilt2x = (0.0 + Math.cos(phase + 0.7853981633974483) * inrad);
			final double ilt2y = (0.0 + Math.sin(phase + 0.7853981633974483) * inrad);
			final double ilt3x = (0.0 + Math.cos(phase + 3.9269908169872414) * inrad);
			final double ilt3y = (0.0 + Math.sin(phase + 3.9269908169872414) * inrad);
			final double ilt4x = (0.0 + Math.cos(phase + 5.497787143782138) * inrad);
			final double ilt4y = (0.0 + Math.sin(phase + 5.497787143782138) * inrad);
			final double otrt1x = (0.0 + Math.cos(phase + Math.PI) * outrad);
			final double otrt1y = (0.0 + Math.sin(phase + Math.PI) * outrad);
			final double otrt2x = (0.0 + Math.cos(phase + 0.0) * outrad);
			final double otrt2y = (0.0 + Math.sin(phase + 0.0) * outrad);
			final double otrt3x = (0.0 + Math.cos(phase + 1.5707963267948966) * outrad);
			final double otrt3y = (0.0 + Math.sin(phase + 1.5707963267948966) * outrad);
			final double otrt4x = (0.0 + Math.cos(phase + 4.71238898038469) * outrad);
			final double otrt4y = (0.0 + Math.sin(phase + 4.71238898038469) * outrad);
			tex_y1 += -1.0F;
			// V spans delta_shadow * 2.5 along the beam, so the texture repeats on a longer beam
			// instead of stretching.
			final double dtex_y1 = delta_shadow * (0.5 / outrad);
			// Two quads, each joining opposite outer corners from Y 0 to delta_shadow, cross
			// through the beam axis and use the left half of the texture in U.
			vertexbuffer.pos(otrt1x, delta_shadow, otrt1y).tex(0.4999, tex_y1 + dtex_y1)
				.color(clcolor0, clcolor1, clcolor2, 0xFF).endVertex();
			vertexbuffer.pos(otrt1x, 0.0, otrt1y).tex(0.4999, tex_y1)
				.color(clcolor0, clcolor1, clcolor2, 0xFF).endVertex();
			vertexbuffer.pos(otrt2x, 0.0, otrt2y).tex(0.0, tex_y1)
				.color(clcolor0, clcolor1, clcolor2, 0xFF).endVertex();
			vertexbuffer.pos(otrt2x, delta_shadow, otrt2y).tex(0.0, tex_y1 + dtex_y1)
				.color(clcolor0, clcolor1, clcolor2, 0xFF).endVertex();
			vertexbuffer.pos(otrt3x, delta_shadow, otrt3y).tex(0.4999, tex_y1 + dtex_y1)
				.color(clcolor0, clcolor1, clcolor2, 0xFF).endVertex();
			vertexbuffer.pos(otrt3x, 0.0, otrt3y).tex(0.4999, tex_y1)
				.color(clcolor0, clcolor1, clcolor2, 0xFF).endVertex();
			vertexbuffer.pos(otrt4x, 0.0, otrt4y).tex(0.0, tex_y1)
				.color(clcolor0, clcolor1, clcolor2, 0xFF).endVertex();
			vertexbuffer.pos(otrt4x, delta_shadow, otrt4y).tex(0.0, tex_y1 + dtex_y1)
				.color(clcolor0, clcolor1, clcolor2, 0xFF).endVertex();
			/* Circle lights */
			double offset = 0.0;
			if (paused)
			{
				// The cap at the beam's far end uses the right half in U and swaps between the
				// upper and lower halves in V on even and odd ticks.
				if (entity.ticksExisted % 2 == 0)
				{
					offset = 0.5;
				}
				vertexbuffer.pos(ilt1x, delta_shadow, ilt1y).tex(0.5, offset + 0.5)
					.color(clcolor0, clcolor1, clcolor2, 0xFF).endVertex();
				vertexbuffer.pos(ilt2x, delta_shadow, ilt2y).tex(1.0, offset + 0.5)
					.color(clcolor0, clcolor1, clcolor2, 0xFF).endVertex();
				vertexbuffer.pos(ilt4x, delta_shadow, ilt4y).tex(1.0, offset)
					.color(clcolor0, clcolor1, clcolor2, 0xFF).endVertex();
				vertexbuffer.pos(ilt3x, delta_shadow, ilt3y).tex(0.5, offset)
					.color(clcolor0, clcolor1, clcolor2, 0xFF).endVertex();
				shared.flush();
			}
			GlStateManager.popMatrix();
		}
	}

	@Override
	protected void preRenderScale(final EntityBoat entity, final float partialTickTime)
	{
		// Invisible boats are drawn 2.35 times larger on every axis.
		if (entity.isInvisible())
		{
			GlStateManager.scale(2.35F, 2.35F, 2.35F);
		}
	}

	@Override
	protected ResourceKey2 getEntityTexture(final EntityBoat entity)
	{
		// Invisible boats use alternateTexture, all others baseTexture.
		return entity.isInvisible() ? alternateTexture : baseTexture;
	}

	static
	{
		// Decode the packed texture locations
		final String[] texts = new String[3];
		// Three chunks are read in turn; the first becomes alternateTexture, the second
		// shadowTexture and the third baseTexture.
		int count = 0;
		final String packed = "";
		final int packedLength = "".length();
		int chunkLength = '"';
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
						key = 2;
						break;
					case 1:
						key = 21;
						break;
					case 2:
						key = 32;
						break;
					case 3:
						key = 34;
						break;
					case 4:
						key = 90;
						break;
					case 5:
						key = 101;
						break;
					default:
						key = 2;
						break;
				}
				chars[i] = (char) (chars[i] ^ (112 ^ key));
			}
			texts[count++] = new String(chars).intern();
			if ((pos += chunkLength) < packedLength)
			{
				chunkLength = packed.charAt(pos);
				continue;
			}
			break;
		}
		baseTexture = new ResourceKey2(texts[2]);
		alternateTexture = new ResourceKey2(texts[0]);
		shadowTexture = new ResourceKey2(texts[1]);
	}
}
