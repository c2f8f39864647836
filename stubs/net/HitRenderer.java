// Stand-in for the host game engine's dropped item renderer (not rebuilt here).
package net;

public class HitRenderer extends EntityRenderer3 {
    public HitRenderer(EntityRenderDispatcher renderManager, Context2 renderItem) {
        super(renderManager);
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        return null;
    }
}
