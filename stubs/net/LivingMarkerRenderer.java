// Stand-in for the host game engine's marker entity renderer (not rebuilt here).
package net;

public class LivingMarkerRenderer extends EntityRenderer3 {
    public LivingMarkerRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        return null;
    }
}
