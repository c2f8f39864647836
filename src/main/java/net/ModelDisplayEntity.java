/*
 * Implements a particle that draws a full boat entity model in front of the viewing entity. The
 * model fades in and out and swings in pitch over a 30-tick life. updateParticle creates the boat
 * lazily, so any render before the first update draws nothing.
 */
package net;

public class ModelDisplayEntity extends Entity {
    private LivingEntity displayEntity;
    
    protected ModelDisplayEntity(World world, double x, double y, double z) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        // The particle is white, motionless and unaffected by gravity, and it lives 30 ticks.
        blue = 1.0F;
        green = 1.0F;
        red = 1.0F;
        motionZ = 0.0D;
        motionY = 0.0D;
        motionX = 0.0D;
        gravity = 0.0F;
        maxAge = 30;
    }
    
    @Override
    public int getRenderPass() {
        return 3;
    }
    
    @Override
    public void updateParticle() {
        super.updateParticle();
        if (displayEntity == null) {
            // Built only once, on the first update, and kept for the particle's remaining life.
            EntityBoat boat = new EntityBoat(world);
            boat.initialize();
            displayEntity = boat;
        }
    }
    
    @Override
    public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        if (displayEntity != null) {
            EntityRenderDispatcher renderManager = Minecraft2.getInstance().getRenderManager();
            renderManager.setOffset(renderPosX, renderPosY, renderPosZ);
            float dim = 0.42553192F;
            // f6 runs from 0 at spawn to 1 at maxAge.
            float f6 = ((float) age + partialTicks) / (float) maxAge;
            GlStateManager.setDepthMask(true);
            GlStateManager.disableLighting();
            GlStateManager.enableBlend();
            // 770 and 771 are the OpenGL source-alpha and one-minus-source-alpha factors, giving
            // ordinary alpha blending.
            GlStateManager.blendFunc(770, 771);
            float f7 = 240.0F;
            // Sets both coordinates on the second texture unit to 240, independent of where the
            // particle is.
            GlBridge.multiTexCoord2f(GlBridge.texture1, f7, f7);
            GlStateManager.pushMatrix();
            GlStateManager.resetColor();
            // Alpha follows a sine arc: 0.05 at the start and end of life, and 0.55 at the
            // midpoint.
            GlStateManager.color(1.0F, 1.0F, 1.0F, 0.05F + 0.5F * MathUtils.sin(f6 * (float) Math.PI));
            GlStateManager.translate(0.0F, 1.8F, 0.0F);
            GlStateManager.rotate(180.0F - entity.rotationYaw, 0.0F, 1.0F, 0.0F);
            // Pitch sweeps from 60 down to -90 degrees over the life, offset by the viewer's
            // pitch.
            GlStateManager.rotate(60.0F - 150.0F * f6 - entity.rotationPitch, 1.0F, 0.0F, 0.0F);
            GlStateManager.translate(0.0F, -0.4F, -1.5F);
            GlStateManager.scale(dim, dim, dim);
            LivingEntity displayEntity = this.displayEntity;
            // Zeroing the boat's own rotations leaves its orientation entirely to the matrix set
            // above.
            displayEntity.rotationYawHead = displayEntity.rotationYaw = 0.0F;
            displayEntity.rotationPitch = displayEntity.prevRotationPitch = 0.0F;
            renderManager.renderEntityAt(this.displayEntity, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks);
            // Restores the matrix pushed above so later rendering is unaffected.
            GlStateManager.popMatrix();
            GlStateManager.enableBlend();
        }
    }
}
