// Stand-in for the host game engine's fishing hook renderer (not rebuilt here).
package net;

public class FishingHookRenderer extends EntityRenderer3 {
    public FishingHookRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        return null;
    }
}
