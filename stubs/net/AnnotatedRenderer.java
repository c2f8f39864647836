// Stand-in for the host game engine's renderer registered for horses (not rebuilt here).
package net;

public class AnnotatedRenderer extends LivingRenderer2<LivingEntity> {
    public AnnotatedRenderer(EntityRenderDispatcher renderManager, ModelBase model, float shadowSize) {
        super(renderManager, model, shadowSize);
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        return null;
    }
}
