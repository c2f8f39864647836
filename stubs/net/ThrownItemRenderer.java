// Stand-in for the host game engine's thrown-item renderer (not rebuilt here).
package net;

public class ThrownItemRenderer extends EntityRenderer3 {
    public ThrownItemRenderer(EntityRenderDispatcher renderManager, Item item, Context2 renderItem) {
        super(renderManager);
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        return null;
    }
}
