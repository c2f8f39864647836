// Stand-in for the host game engine's renderer of the mob registered as entity 62 (not rebuilt here).
package net;

public class LegacyEntity62Renderer extends EntityRenderer3 {
    public LegacyEntity62Renderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        return null;
    }
}
