// Stand-in for the host game engine's horse renderer (not rebuilt here).
package net;

public class EntityHorseRenderer extends EntityRenderer3 {
    public EntityHorseRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        return null;
    }
}
