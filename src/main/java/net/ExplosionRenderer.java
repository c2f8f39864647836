/*
 * Draws a burst of light beams around a dying effect entity, with more and fainter beams as its
 * death time advances. draw casts the entity and forwards to renderEffect, which sets up additive,
 * untextured GL state. renderEffect then emits one triangle fan per beam from a fixed-seed random
 * sequence and restores the GL state afterwards.
 */
package net;

import java.util.Random;

public class ExplosionRenderer implements Drawable {
    /**
     * Callers must pass an EffectEntity; any other LivingEntity fails the cast.
     */
    @Override
    public void draw(final LivingEntity e, final float limbSwing, final float swingAmount, final float partialTicks, final float age, final float headYaw, final float headPitch, final float scale) {
        this.renderEffect((EffectEntity) e, limbSwing, swingAmount, partialTicks, age, headYaw, headPitch, scale);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    public void renderEffect(final EffectEntity e, final float limbSwing, final float swingAmount, final float partialTicks, final float age, final float headYaw, final float headPitch, final float scale) {
        final String[] array = LayeredModelRenderer.getStringTable();
        if (e.deathTime > 0) {
            final SharedBuffer tes = SharedBuffer.getInstance();
            final BufferBuilder wr = tes.getBuffer();
            GlUtil.disableLighting();
            // Death progress measured over 200 ticks; for example deathTime 180 with partialTicks
            // 0 gives 0.9.
            final float modTime = (e.deathTime + partialTicks) / 200.0f;
            float time = 0.0f;
            if (array == null) {
                time = modTime / 0.8f;
            } else if (modTime > 0.8f) {
                time = (modTime - 0.8f) / 0.2f;
            }
            // A fixed seed replays the same rotations and sizes every frame, so the beams keep
            // their layout instead of flickering.
            final Random random = new Random(432L);
            GlStateManager.disableTexture2D();
            GlStateManager.shadeModel(7425);
            GlStateManager.enableBlend();
            // 770 and 1 are GL_SRC_ALPHA and GL_ONE, so beams add light to what lies behind them;
            // depth writes are turned off below so overlapping beams don't hide each other.
            GlStateManager.blendFunc(770, 1);
            GlStateManager.disableAlpha();
            GlStateManager.enableCull();
            GlStateManager.depthMask(false);
            GlStateManager.pushMatrix();
            GlStateManager.translate(0.0f, -1.0f, -2.0f);
            int count = 0;
            boolean checkLimit = array != null;
            while (true) {
                if (checkLimit) {
                    // The beam count grows with progress: at modTime 0.9 the limit is (0.9 + 0.81)
                    // / 2 * 60 = 51.3, so counts 0 to 51 pass and 52 beams are drawn before the
                    // state is restored.
                    if (count < (modTime + modTime * modTime) / 2.0f * 60.0f) {
                        checkLimit = false;
                        continue;
                    }
                    GlStateManager.popMatrix();
                    GlStateManager.depthMask(true);
                    GlStateManager.disableCull();
                    GlStateManager.disableBlend();
                    GlStateManager.shadeModel(7424);
                    GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
                    GlStateManager.enableTexture2D();
                    GlStateManager.enableAlpha();
                    if (array != null) {
                        GlUtil.enableLighting();
                        return;
                    }
                } else {
                    // Rotations accumulate on the single pushed matrix, so each beam turns from
                    // the previous one; the last term spins the whole set as modTime rises.
                    GlStateManager.rotate(random.nextFloat() * 360.0f, 1.0f, 0.0f, 0.0f);
                    GlStateManager.rotate(random.nextFloat() * 360.0f, 0.0f, 1.0f, 0.0f);
                    GlStateManager.rotate(random.nextFloat() * 360.0f, 0.0f, 0.0f, 1.0f);
                    GlStateManager.rotate(random.nextFloat() * 360.0f, 1.0f, 0.0f, 0.0f);
                    GlStateManager.rotate(random.nextFloat() * 360.0f, 0.0f, 1.0f, 0.0f);
                    GlStateManager.rotate(random.nextFloat() * 360.0f + modTime * 90.0f, 0.0f, 0.0f, 1.0f);
                }
                final float angle = random.nextFloat() * 20.0f + 5.0f + time * 10.0f;
                final float width = random.nextFloat() * 2.0f + 1.0f + time * 2.0f;
                // Mode 6 is a triangle fan: a white centre vertex and three rim points 120 degrees
                // apart at distance angle, with the first rim point repeated to close the cone;
                // rim alpha 0 fades each beam outward.
                wr.begin(6, VertexFormats3.positionColor);
                wr.pos(0.0, 0.0, 0.0).color(255, 255, 255, (int)(255.0f * (1.0f - time))).endVertex();
                wr.pos(-0.866 * width, angle, -0.5f * width).color(255, 0, 255, 0).endVertex();
                wr.pos(0.866 * width, angle, -0.5f * width).color(255, 0, 255, 0).endVertex();
                wr.pos(0.0, angle, 1.0f * width).color(255, 0, 255, 0).endVertex();
                wr.pos(-0.866 * width, angle, -0.5f * width).color(255, 0, 255, 0).endVertex();
                tes.flush();
                ++count;
                checkLimit = true;
            }
        }
    }
}
