// Stand-in for the host game engine's renderer of the mob registered as entity 97 (not rebuilt here).
package net;

public class LegacyEntity97Renderer extends EntityRenderer3 {
    public LegacyEntity97Renderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        return null;
    }
}
