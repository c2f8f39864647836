// Stand-in for the host game engine's minecart renderer base (not rebuilt here).
package net;

public abstract class EntityRenderBase extends EntityRenderer3 {
    protected EntityRenderBase(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        return null;
    }
}
