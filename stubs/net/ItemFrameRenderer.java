// Stand-in for the host game engine's item frame renderer (not rebuilt here).
package net;

public class ItemFrameRenderer extends EntityRenderer3 {
    public ItemFrameRenderer(EntityRenderDispatcher renderManager, Context2 renderItem) {
        super(renderManager);
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        return null;
    }
}
