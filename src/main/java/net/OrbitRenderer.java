/*
 * Draws stacked vertical beam segments for a ring tile entity, one segment per entry in its ring
 * list, each as two square prisms: an inner one whose corners rotate with world time, then a
 * fixed, wider translucent shell. The segments share a running y bound, so each starts where the
 * previous one ended, and their colours come from each entry's first three float values. Both
 * passes write into one shared buffer, flushed after each prism, and the GL state each pass
 * changes is set again before the next segment. The render override routes here.
 */
package net;

import java.util.List;

import org.lwjgl.opengl.GL11;

public class OrbitRenderer extends BlockRendererBase {
	
	private static final ResourceKey2 texture = new ResourceKey2("");
	
	public void renderRing(RingTileEntity entity, double x, double y, double z, float ticks, int destroyStage) {
		float renderDistance = entity.getScale();
		String shader = getKey();
		// 516 is GL_GREATER, so fragments with alpha at or below 0.1 are discarded.
		GlStateManager.alphaFunc(516, 0.1F);
		// A scale of zero or less draws nothing and also skips the matrix push, which keeps push
		// and pop paired.
		if (renderDistance > 0.0F) {
			SharedBuffer sharedBuffer = SharedBuffer.getInstance();
			BufferBuilder buffer = sharedBuffer.getBuffer();
			GlStateManager.pushMatrix();
			List list = entity.getRings();
			int previous = 0;
			int next = 0;
			// A non-null key skips the first bounds check
			boolean skipCheck = shader != null;
			
			do {
				// The loop ends once next reaches the list size; this test runs at the start of
				// every pass except a first pass that skipCheck lets through.
				if (!skipCheck && next >= list.size()) {
					break;
				}
				skipCheck = false;
				
				VersionedFloatArray wrapper = (VersionedFloatArray) list.get(next);
				// Segment heights accumulate: heights 3 then 2 give y spans 0 to 3 and 3 to 5.
				int current = previous + wrapper.getVersion();
				
				renderModel(texture);
				// 3553, 10242, 10243 and 10497 are GL_TEXTURE_2D, GL_TEXTURE_WRAP_S,
				// GL_TEXTURE_WRAP_T and GL_REPEAT; repeat wrapping is needed because V runs from a
				// negative offset to well above 1.
				GL11.glTexParameterf(3553, 10242, 10497.0F);
				GL11.glTexParameterf(3553, 10243, 10497.0F);
				GlStateManager.disableLighting();
				GlStateManager.disableCull();
				GlStateManager.disableBlend();
				GlStateManager.depthMask(true);
				GlStateManager.blendFuncSeparate(770, 1, 1, 0);
				
				double gameTime = (double) entity.getWorld().getWorldTime() + (double) ticks;
				// With a game time of 10 this gives -2 - floor(-1) = -1; the fraction of it
				// becomes the V offset, so the texture scrolls as time advances.
				double angle = -gameTime * 0.2D - (double) MathUtils.floor(-gameTime * 0.1D);
				double theta = MathUtils.fraction(angle);
				
				float red = wrapper.getValues()[0];
				float green = wrapper.getValues()[1];
				float blue = wrapper.getValues()[2];
				
				double timeFactor = gameTime * 0.025D * -1.5D;
				// The four corners sit at 3π/4, π/4, 5π/4 and 7π/4 on a circle of radius 0.2
				// around the block centre, and timeFactor turns the whole square as time passes.
				double a_x = 0.5D + Math.cos(timeFactor + 2.356194490192345D) * 0.2D;
				double a_z = 0.5D + Math.sin(timeFactor + 2.356194490192345D) * 0.2D;
				double b_x = 0.5D + Math.cos(timeFactor + 0.7853981633974483D) * 0.2D;
				double b_z = 0.5D + Math.sin(timeFactor + 0.7853981633974483D) * 0.2D;
				double c_x = 0.5D + Math.cos(timeFactor + 3.9269908169872414D) * 0.2D;
				double c_z = 0.5D + Math.sin(timeFactor + 3.9269908169872414D) * 0.2D;
				double d_x = 0.5D + Math.cos(timeFactor + 5.497787143782138D) * 0.2D;
				double d_z = 0.5D + Math.sin(timeFactor + 5.497787143782138D) * 0.2D;
				double minU = 0.0D;
				double maxU = 1.0D;
				double offset = -1.0D + theta;
				// The texture repeats 2.5 times per unit of height at scale 1: height 2, scale 1
				// and offset -0.5 give maxV 4.5.
				double maxV = wrapper.getVersion() * renderDistance * 2.5D + offset;
				
				// Mode 7 is GL_QUADS; the 16 vertices form four quads, one per side of the prism.
				buffer.begin(7, VertexFormats3.colorUv);
				buffer.pos(x + a_x, y + current, z + a_z).tex(maxU, maxV).color(red, green, blue, 1.0F).endVertex();
				buffer.pos(x + a_x, y + previous, z + a_z).tex(maxU, offset).color(red, green, blue, 1.0F).endVertex();
				buffer.pos(x + b_x, y + previous, z + b_z).tex(minU, offset).color(red, green, blue, 1.0F).endVertex();
				buffer.pos(x + b_x, y + current, z + b_z).tex(minU, maxV).color(red, green, blue, 1.0F).endVertex();
				buffer.pos(x + d_x, y + current, z + d_z).tex(maxU, maxV).color(red, green, blue, 1.0F).endVertex();
				buffer.pos(x + d_x, y + previous, z + d_z).tex(maxU, offset).color(red, green, blue, 1.0F).endVertex();
				buffer.pos(x + c_x, y + previous, z + c_z).tex(minU, offset).color(red, green, blue, 1.0F).endVertex();
				buffer.pos(x + c_x, y + current, z + c_z).tex(minU, maxV).color(red, green, blue, 1.0F).endVertex();
				buffer.pos(x + b_x, y + current, z + b_z).tex(maxU, maxV).color(red, green, blue, 1.0F).endVertex();
				buffer.pos(x + b_x, y + previous, z + b_z).tex(maxU, offset).color(red, green, blue, 1.0F).endVertex();
				buffer.pos(x + d_x, y + previous, z + d_z).tex(minU, offset).color(red, green, blue, 1.0F).endVertex();
				buffer.pos(x + d_x, y + current, z + d_z).tex(minU, maxV).color(red, green, blue, 1.0F).endVertex();
				buffer.pos(x + c_x, y + current, z + c_z).tex(maxU, maxV).color(red, green, blue, 1.0F).endVertex();
				buffer.pos(x + c_x, y + previous, z + c_z).tex(maxU, offset).color(red, green, blue, 1.0F).endVertex();
				buffer.pos(x + a_x, y + previous, z + a_z).tex(minU, offset).color(red, green, blue, 1.0F).endVertex();
				buffer.pos(x + a_x, y + current, z + a_z).tex(minU, maxV).color(red, green, blue, 1.0F).endVertex();
				sharedBuffer.flush();
				GlStateManager.enableBlend();
				// The shell uses standard alpha blending (770, 771) with depth writes off, so the
				// translucent faces do not hide what lies behind them.
				GlStateManager.blendFuncSeparate(770, 771, 1, 0);
				GlStateManager.depthMask(false);
				// The shell is a fixed square from 0.2 to 0.8, wider than the inner square whose
				// corners lie 0.2 from the centre.
				double glowAX = 0.2D;
				double glowAZ = 0.2D;
				double glowBX = 0.8D;
				double glowBZ = 0.2D;
				double glowCX = 0.2D;
				double glowDX = 0.8D;
				double glowDZ = 0.8D;
				double glowCZ = 0.8D;
				double glowMinU = 0.0D;
				double glowMaxU = 1.0D;
				double glowOffset = -1.0D + theta;
				// Without the 2.5 factor the shell's texture repeats less densely than the inner
				// prism's.
				double glowMaxV = wrapper.getVersion() * renderDistance + glowOffset;
				buffer.begin(7, VertexFormats3.colorUv);
				buffer.pos(x + glowAX, y + current, z + glowAZ).tex(glowMaxU, glowMaxV).color(red, green, blue, 0.125F).endVertex();
				buffer.pos(x + glowAX, y + previous, z + glowAZ).tex(glowMaxU, glowOffset).color(red, green, blue, 0.125F).endVertex();
				buffer.pos(x + glowBX, y + previous, z + glowBZ).tex(glowMinU, glowOffset).color(red, green, blue, 0.125F).endVertex();
				buffer.pos(x + glowBX, y + current, z + glowBZ).tex(glowMinU, glowMaxV).color(red, green, blue, 0.125F).endVertex();
				buffer.pos(x + glowDX, y + current, z + glowDZ).tex(glowMaxU, glowMaxV).color(red, green, blue, 0.125F).endVertex();
				buffer.pos(x + glowDX, y + previous, z + glowDZ).tex(glowMaxU, glowOffset).color(red, green, blue, 0.125F).endVertex();
				buffer.pos(x + glowCX, y + previous, z + glowCZ).tex(glowMinU, glowOffset).color(red, green, blue, 0.125F).endVertex();
				buffer.pos(x + glowCX, y + current, z + glowCZ).tex(glowMinU, glowMaxV).color(red, green, blue, 0.125F).endVertex();
				buffer.pos(x + glowBX, y + current, z + glowBZ).tex(glowMaxU, glowMaxV).color(red, green, blue, 0.125F).endVertex();
				buffer.pos(x + glowBX, y + previous, z + glowBZ).tex(glowMaxU, glowOffset).color(red, green, blue, 0.125F).endVertex();
				buffer.pos(x + glowDX, y + previous, z + glowDZ).tex(glowMinU, glowOffset).color(red, green, blue, 0.125F).endVertex();
				buffer.pos(x + glowDX, y + current, z + glowDZ).tex(glowMinU, glowMaxV).color(red, green, blue, 0.125F).endVertex();
				buffer.pos(x + glowCX, y + current, z + glowCZ).tex(glowMaxU, glowMaxV).color(red, green, blue, 0.125F).endVertex();
				buffer.pos(x + glowCX, y + previous, z + glowCZ).tex(glowMaxU, glowOffset).color(red, green, blue, 0.125F).endVertex();
				buffer.pos(x + glowAX, y + previous, z + glowAZ).tex(glowMinU, glowOffset).color(red, green, blue, 0.125F).endVertex();
				buffer.pos(x + glowAX, y + current, z + glowAZ).tex(glowMinU, glowMaxV).color(red, green, blue, 0.125F).endVertex();
				sharedBuffer.flush();
				// Lighting, texturing and depth writes are restored so the next segment and later
				// rendering start from the expected state.
				GlStateManager.enableLighting();
				GlStateManager.enableTexture2D();
				GlStateManager.depthMask(true);
				// The next segment's bottom is this segment's top.
				previous = current;
				++next;
			} while (true);
			GlStateManager.popMatrix();
		}
		
	}
	
	@Override
	public boolean shouldRenderLabel() {
		return true;
	}
	
	@Override
	public void render(AbstractTileEntity entity, double x, double y, double z, float ticks, int destroyStage) {
		// The cast throws ClassCastException for any entity that is not a RingTileEntity.
		this.renderRing((RingTileEntity) entity, x, y, z, ticks, destroyStage);
	}
}
