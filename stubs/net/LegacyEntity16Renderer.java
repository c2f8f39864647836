// Stand-in for the host game engine's thrown potion renderer (not rebuilt here).
package net;

public class LegacyEntity16Renderer extends EntityRenderer3 {
    public LegacyEntity16Renderer(EntityRenderDispatcher renderManager, Context2 renderItem) {
        super(renderManager);
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        return null;
    }
}
