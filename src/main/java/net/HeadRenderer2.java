/*
 * Draws the held block's default state fixed to the left arm of the holder's armed model, and
 * skips entities whose effect ticks are zero. draw casts its entity to MobEntity2 and passes every
 * argument on to renderHead.
 */
package net;

public class HeadRenderer2 implements Drawable
{
    private final WaveRenderer holder;
    
    public HeadRenderer2(final WaveRenderer holder) {
        this.holder = holder;
    }
    
    public void renderHead(final MobEntity2 entity2, final float limbSwing, final float limbSwingAmount, final float partialTicks, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scaleFactor) {
        if (entity2.getEffectTicks() == 0) {
            return;
        }
        final ActionDispatcher dispatcher = Minecraft2.getInstance().getActionDispatcher();
        GlStateManager.enableRescaleNormal();
        // The push/pop pair and the rescale-normal enable/disable keep these transforms and that
        // state from leaking into later draws.
        GlStateManager.pushMatrix();
        // Converts the arm's X rotation from radians to degrees and adds 5; an angle of π/2 gives
        // 95 degrees.
        GlStateManager.rotate(5.0f + 180.0f * ((ArmedModel)this.holder.getMainModel()).leftArm.rotateAngleX / 3.1415927f, 1.0f, 0.0f, 0.0f);
        GlStateManager.rotate(90.0f, 1.0f, 0.0f, 0.0f);
        GlStateManager.translate(-0.9375f, -0.625f, -0.9375f);
        final float x = 0.5f;
        GlStateManager.scale(x, -x, x);
        final int brightness = entity2.getBrightnessForRender(partialTicks);
        // Splits the packed light value into its low and high 16-bit halves, so 15728880 gives 240
        // and 240 as the lightmap coordinates.
        final int lightX = brightness % 65536;
        final int lightY = brightness / 65536;
        final float n8 = 1.0f;
        GlBridge.multiTexCoord2f(GlBridge.texture1, lightX / n8, lightY / n8);
        GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
        this.holder.bindTexture(TextureAtlas.SECONDARY_LOCATION);
        dispatcher.applyStrength(Blocks2.heldBlock.getDefaultState(), 1.0f);
        GlStateManager.popMatrix();
        GlStateManager.disableRescaleNormal();
    }
    
    @Override
    public boolean isReady() {
        return false;
    }
    
    @Override
    public void draw(final LivingEntity livingEntity, final float limbSwing, final float limbSwingAmount, final float partialTicks, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scaleFactor) {
        this.renderHead((MobEntity2)livingEntity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scaleFactor);
    }
}
