/*
 * Draws a scrolling, additively blended overlay over a creeper's model. It copies the main model's
 * pose into a second model, offsets the texture matrix by the creeper's age, renders, and then
 * restores the texture matrix, lighting, blending and depth mask.
 */
package net;

public class GlowOverlayRenderer implements Drawable
{
    private static final ResourceKey2 overlayTexture;
    private final RenderPulseOverlay renderer;
    private final ModelQuadruped blur;

    static
    {
        String ref = "".intern();
        overlayTexture = (new ResourceKey2(ref));
    }

    public GlowOverlayRenderer(RenderPulseOverlay renderer)
    {
        this.blur = new ModelQuadruped(2.0f);
        this.renderer = renderer;
    }

    public void renderOverlay(Creeper creeper, float limbSwing, float limbSwingAmount,
                              float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks)
    {
        String[] table = LayeredModelRenderer.getStringTable();
        boolean powered = creeper.isPowered();
        boolean flag = powered;
        // When the string table is present, an unpowered creeper gets no overlay.
        if (table != null)
        {
            if (!powered)
            {
                return;
            }
            flag = creeper.isInvisible();
        }

        boolean depthFlag = table == null ? flag : !flag;
        GlState.depthMask(depthFlag);
        renderer.bindTexture(overlayTexture);
        // scroll the texture matrix over time
        GlState.matrixMode(5890);
        GlState.loadIdentity();
        float pulse = creeper.ticksExisted + ageInTicks;
        GlState.translate(pulse * 0.01F, pulse * 0.01F, 0.0F);
        // 5890 and 5888 are GL_TEXTURE and GL_MODELVIEW, so the translate above moves texture
        // coordinates, 0.01 per tick on both axes.
        GlState.matrixMode(5888);
        GlState.enableBlend();
        float bright = 0.5f;
        GlState.color(bright, bright, bright, 1.0F);
        GlState.disableLighting();
        // GL_ONE, GL_ONE: the overlay colour is added to what is already drawn.
        GlState.blendFunc(1, 1);
        blur.copyAttributes(renderer.getMainModel());
        blur.render(creeper, limbSwing, limbSwingAmount, netHeadYaw, headPitch, scale, partialTicks);
        // Reset the texture matrix, so that later draws are not scrolled.
        GlState.matrixMode(5890);
        GlState.loadIdentity();
        GlState.matrixMode(5888);
        GlState.enableLighting();
        GlState.disableBlend();
        GlState.depthMask(flag);
    }

    @Override
    public boolean isReady()
    {
        return false;
    }

    @Override
    public void draw(LivingEntity entity, float limbSwing, float limbSwingAmount,
                              float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks)
    {
        renderOverlay((Creeper) entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, partialTicks);
    }
}
