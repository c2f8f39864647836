/*
 * Draws a primed TNT entity as a TNT block through the block renderer. When isRenderingPaused
 * reports true, the block swells as the fuse nears zero, flashes with a white overlay on alternate
 * five-tick stretches, and then hands off to the parent renderer. The generic doRender and
 * getEntityTexture cast to PrimedTnt and forward.
 */
package net;

public class FireRenderer extends EntityRenderer3
{
    public FireRenderer(EntityRenderDispatcher entityRenderDispatcher)
    {
        super(entityRenderDispatcher);
        shadowSize = 0.5f;
    }

    public void renderFire(PrimedTnt primedTnt, double x, double y, double z, float entityYaw, float partialTicks)
    {
        boolean renderingPaused = EntityRenderer3.isRenderingPaused();
        BlockRendererDispatcher textureManager = Minecraft2.getInstance().getBlockRenderer();

        GlState.pushMatrix();
        GlState.translate((float) x, (float) y + 0.5f, (float) z);
        // Swelling starts once fuse minus partialTicks plus one drops below 10. At 5, progress is
        // 1 - 0.5 = 0.5, raised to the fourth power this gives 0.0625, and the scale becomes
        // 1.01875.
        if (renderingPaused && (primedTnt.fuse - partialTicks + 1f < 10f))
        {
            float progress = 1f - ((primedTnt.fuse - partialTicks + 1f) / 10f);
            progress = MathUtils.clamp(progress, 0f, 1f);
            progress = progress * progress;
            progress = progress * progress;
            float scale = 1f + progress * 0.3f;
            GlState.scale(scale, scale, scale);
        }
        // Alpha fades with the remaining fuse. A fuse of 20 with partialTicks 0 gives (1 - 21/100)
        // * 0.8 = 0.632.
        float alpha = (1f - ((primedTnt.fuse - partialTicks + 1f) / 100f)) * 0.8f;

        bindEntityTexture(primedTnt);
        GlState.translate(-0.5F, -0.5F, 0.5F);
        textureManager.applyStrength(Blocks2.TNT.getDefaultState(), primedTnt.getBrightness(partialTicks));
        GlState.translate(0.0F, 0.0F, 1.0F);

        // Without the paused state, only the plain block is drawn; the flash and the parent render
        // are skipped.
        if (!renderingPaused)
        {
            return;
        }

        // Integer division groups the fuse into five-tick stretches: fuse 12 gives 2 and flashes,
        // while fuse 7 gives 1 and does not.
        int blinkStage = primedTnt.fuse / 5;
        if (blinkStage % 2 == 0)
        {
            GlState.disableTexture();
            GlState.disableLighting();
            GlState.enableBlend();
            // In OpenGL, 770 and 772 are GL_SRC_ALPHA and GL_DST_ALPHA.
            GlState.blendFunc(770, 772);
            GlState.color(1.0F, 1.0F, 1.0F, alpha);
            // The negative offset pulls the overlay in front of the block faces just drawn, so the
            // two coplanar passes do not fight in depth.
            GlState.polygonOffset(-3.0F, -3.0F);
            GlState.enablePolygonOffset();
            textureManager.applyStrength(Blocks2.TNT.getDefaultState(), 1.0F);
            GlState.polygonOffset(0.0F, 0.0F);
            GlState.disablePolygonOffset();
            GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
            GlState.disableBlend();
            GlState.enableLighting();
            GlState.enableTexture();
        }
        GlState.popMatrix();
        super.doRender(primedTnt, x, y, z, entityYaw, partialTicks);
    }

    protected ResourceKey2 getEntityTexture(PrimedTnt primedTnt)
    {
        return TextureAtlas.SECONDARY_LOCATION;
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity)
    {
        return getEntityTexture((PrimedTnt) entity);
    }

    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        renderFire((PrimedTnt) entity, x, y, z, entityYaw, partialTicks);
    }
}
