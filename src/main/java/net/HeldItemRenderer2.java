/*
 * Draws the block an enderman carries as a Drawable layer. The LivingEntity overload casts its
 * entity to Enderman and forwards to the typed draw, so any other entity type fails the cast.
 */
package net;

public class HeldItemRenderer2 implements Drawable {
    private final LivingRenderer2 textureManager;

    public HeldItemRenderer2(LivingRenderer2 textureManager) {
        this.textureManager = textureManager;
    }

    public void draw(Enderman enderman, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        BlockState state = enderman.getCarriedBlock();
        // When the carried block's material is air, nothing is drawn and the matrix is never
        // pushed.
        if(state.getBlock().getMaterial() != Material3.AIR) {
            BlockRendererDispatcher dispatcher = Minecraft2.getInstance().getBlockRenderer();
            GlStateManager.pushMatrix();
            GlStateManager.enableLighting();
            // The two translations, two rotations and negative half scale place, tilt and flip the
            // block relative to the model; they must stay inside the push/pop pair so that later
            // rendering keeps its matrix.
            GlStateManager.transform(0.0F, 0.6875F, -0.75F);
            GlStateManager.rotate(20.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager.rotate(45.0F, 0.0F, 1.0F, 0.0F);
            GlStateManager.transform(0.25F, 0.1875F, 0.25F);
            float half = 0.5F;
            GlStateManager.scale(-half, -half, half);
            int light = enderman.getBrightnessForRender(partialTicks);
            // The packed light splits into a remainder mod 65536 for block light and a quotient
            // for sky light; for example 983280 gives 240 and 15. These are set as the coordinates
            // of the second texture unit.
            int blockLight = light % 65536;
            int skyLight = light / 65536;
            GlStateHelper.multiTexCoord2f(GlStateHelper.texture1, blockLight / 1.0F, skyLight / 1.0F);
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            this.textureManager.bindTexture(TextureAtlas.SECONDARY_LOCATION);
            dispatcher.applyStrength(state, 1.0F);
            GlStateManager.popMatrix();
            GlStateManager.disableLighting();
        }

    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void draw(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.draw((Enderman)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
}
