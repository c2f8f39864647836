// Stand-in for the host game engine's game renderer (not rebuilt here): each frame in a world it hands the view entity
// to the entity renderers, the world renderer (which queues the chunk builds) and the particle manager.
package net;

public class EntityRenderer {
    private final Minecraft2 minecraft;

    public EntityRenderer(Minecraft2 minecraft) {
        this.minecraft = minecraft;
    }

    public void nextEffect() {
    }

    public void setupCameraTransform(float float0, int int1) {
    }

    public void cleanupCamera() {
    }

    public void setupCamera(float float0) {
    }

    public void renderWorld(float partialTicks) {
        final Entity2 view = this.minecraft.getRenderViewEntity();
        final HitResult hit = this.minecraft.objectMouseOver;
        final EntityRenderDispatcher dispatcher = this.minecraft.getRenderManager();
        dispatcher.setupCamera(this.minecraft.world, this.minecraft.fontRenderer, view, hit == null ? null : hit.entityHit, this.minecraft.gameSettings, partialTicks);
        this.minecraft.renderGlobal.setupTerrain(view);
        for (final Object entity : this.minecraft.world.loadedEntities) {
            if (entity != view || this.minecraft.gameSettings.thirdPersonView != 0) {
                dispatcher.renderEntity((Entity2) entity, partialTicks);
            }
        }
        this.minecraft.particles.renderParticles(view, partialTicks);
    }
}
