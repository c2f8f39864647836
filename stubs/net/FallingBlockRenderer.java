// Stand-in for the host game engine's falling block renderer (not rebuilt here).
package net;

public class FallingBlockRenderer extends EntityRenderer3 {
    public FallingBlockRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        return null;
    }
}
