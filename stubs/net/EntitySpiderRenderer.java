// Stand-in for the host game engine's spider renderer (not rebuilt here).
package net;

public class EntitySpiderRenderer extends EntityRenderer3 {
    public EntitySpiderRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        return null;
    }
}
