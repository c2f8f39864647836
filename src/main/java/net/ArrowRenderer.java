/*
 * Renders an arrow entity as textured quads. renderArrow positions and orients the model from
 * interpolated yaw and pitch, draws the end caps and crossed fins through the shared buffer, then
 * hands off to the superclass doRender. doRender is the entry point, and getEntityTexture supplies
 * the single static texture bound before drawing.
 */
package net;

import org.lwjgl.opengl.GL11;

public class ArrowRenderer extends EntityRenderer3 {
    private static final ResourceKey2 TEXTURE;
    static {
        // The key text is built by XORing each character with 0x6F and with a value picked by its
        // index modulo 7, then interned and wrapped as the shared texture key.
        String encKey = "";
        char[] keyChars = encKey.toCharArray();
        char key = 0x6F;
        int k = keyChars.length;
        for (int i = 0; i < k; ++i) {
            keyChars[i] ^= key ^ (i % 7 == 0 ? 102 :
                    i % 7 == 1 ? 82 :
                            i % 7 == 2 ? 64 :
                                    i % 7 == 3 ? 126 :
                                            i % 7 == 4 ? 51 :
                                                    i % 7 == 5 ? 1 :
                                                            61);
        }
        encKey = new String(keyChars).intern();
        TEXTURE = new ResourceKey2(encKey);
    }
    public ArrowRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    public void renderArrow(EntityArrow arrow, double xValue, double yValue, double zValue, float yaw, float v) {
        boolean flag = EntityRenderer3.isRenderingPaused();
        this.bindEntityTexture(arrow);
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.pushMatrix();
        GlStateManager.translate((float) xValue, (float) yValue, (float) zValue);
        // Yaw and pitch are interpolated by the partial tick v; for previous yaw 10, current 20
        // and v 0.5, yaw is 15 minus 90, so -75 degrees.
        float yawAngle = arrow.prevRotationYaw + (arrow.rotationYaw - arrow.prevRotationYaw) * v - 90.0F;
        float pitchAngle = arrow.prevRotationPitch + (arrow.rotationPitch - arrow.prevRotationPitch) * v;
        GlStateManager.rotate(yawAngle, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(pitchAngle, 0.0F, 0.0F, 1.0F);
        SharedBuffer sharedBuffer = SharedBuffer.getInstance();
        BufferBuilder buffer = sharedBuffer.getBuffer();

        // Texture coordinates are fractions of a 32-pixel-high sheet. With group 0 the long quads
        // use U 0 to 0.5 and V 0 to 5/32 (0.15625), and the end caps use U 0 to 5/32 and V 5/32 to
        // 10/32; each step in group shifts V by 10/32.
        int group = 0;
        float textureUmin = 0.0F;
        float textureUmax = 0.5F;
        float textureVMin0 = (float) (0 + group * 10) / 32.0F;
        float textureVmax0 = (float) (5 + group * 10) / 32.0F;
        float textureUmin0 = 0.0F;
        float textureUmax0 = 0.15625F;
        float textureVMin1 = (float) (5 + group * 10) / 32.0F;
        float textureVMax1 = (float) (10 + group * 10) / 32.0F;
        float scaleFactor = 0.05625F;

        int tick;
        GlStateManager.enableRescaleNormal();
        // shake is the remaining arrow shake minus the partial tick, and the wobble rotation
        // applies only while it is positive.
        float shake = arrow.arrowShake - v;
        if (flag) {
            if (shake > 0.0F) {
                float shakeAngle = -MathUtils.sin(shake * 3.0F) * shake;
                GlStateManager.rotate(shakeAngle, 0.0F, 0.0F, 1.0F);
            }

            GlStateManager.rotate(45.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager.scale(scaleFactor, scaleFactor, scaleFactor);
            GlStateManager.translate(-4.0F, 0.0F, 0.0F);
            GL11.glNormal3f(scaleFactor, 0.0F, 0.0F);
            // Mode 7 is GL_QUADS, so each four vertices make one quad; the two caps at x = -7
            // share corners but are wound in opposite order with opposite normals, so one faces
            // each way.
            buffer.begin(7, VertexFormats3.colorOnly);
            buffer.pos(-7.0D, -2.0D, -2.0D).tex(textureUmin0, textureVMin1).endVertex();
            buffer.pos(-7.0D, -2.0D, 2.0D).tex(textureUmax0, textureVMin1).endVertex();
            buffer.pos(-7.0D, 2.0D, 2.0D).tex(textureUmax0, textureVMax1).endVertex();
            buffer.pos(-7.0D, 2.0D, -2.0D).tex(textureUmin0, textureVMax1).endVertex();
            sharedBuffer.flush();
            GL11.glNormal3f(-scaleFactor, 0.0F, 0.0F);
            buffer.begin(7, VertexFormats3.colorOnly);
            buffer.pos(-7.0D, 2.0D, -2.0D).tex(textureUmin0, textureVMin1).endVertex();
            buffer.pos(-7.0D, 2.0D, 2.0D).tex(textureUmax0, textureVMin1).endVertex();
            buffer.pos(-7.0D, -2.0D, 2.0D).tex(textureUmax0, textureVMax1).endVertex();
            buffer.pos(-7.0D, -2.0D, -2.0D).tex(textureUmin0, textureVMax1).endVertex();
            sharedBuffer.flush();
            // With the flag set, tick starts at 0, so the loop below draws four fins, each after a
            // further 90-degree turn about X, which together make a full turn.
            tick = 0;
        } else {
            tick = shake > 0.0F ? 1 : shake == 0.0F ? 0 : -1;
        }
        // without the flag one fin is drawn before the count is checked and the tail never returns
        boolean drawFirst = !flag;
        while (true) {
            if (drawFirst || tick < 4) {
                drawFirst = false;
                GlStateManager.rotate(90.0F, 1.0F, 0.0F, 0.0F);
                GL11.glNormal3f(0.0F, 0.0F, scaleFactor);
                buffer.begin(7, VertexFormats3.colorOnly);
                buffer.pos(-8.0D, -2.0D, 0.0D).tex(textureUmin, textureVMin0).endVertex();
                buffer.pos(8.0D, -2.0D, 0.0D).tex(textureUmax, textureVMin0).endVertex();
                buffer.pos(8.0D, 2.0D, 0.0D).tex(textureUmax, textureVmax0).endVertex();
                buffer.pos(-8.0D, 2.0D, 0.0D).tex(textureUmin, textureVmax0).endVertex();
                sharedBuffer.flush();
                ++tick;
                continue;
            }

            // Rescale-normal is disabled and the matrix popped before the superclass render, so
            // that render starts from the caller's transform.
            GlStateManager.disableRescaleNormal();
            GlStateManager.popMatrix();
            super.doRender(arrow, xValue, yValue, zValue, yaw, v);
            if (flag) {
                return;
            }
            ++tick;
        }
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        return this.getTexture((EntityArrow) entity);
    }

    /**
     * Every arrow gets the same static texture regardless of its state.
     */
    protected ResourceKey2 getTexture(EntityArrow entity) {
        return TEXTURE;
    }

    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float yaw, float partialTicks) {
        // The cast throws ClassCastException for any entity that is not an EntityArrow.
        this.renderArrow((EntityArrow) entity, x, y, z, yaw, partialTicks);
    }
}
