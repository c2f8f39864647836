// Stand-in for the host game engine's ocelot renderer (not rebuilt here).
package net;

public class OcelotRenderer extends LivingRenderer2<LivingEntity> {
    public OcelotRenderer(EntityRenderDispatcher renderManager, ModelBase model, float shadowSize) {
        super(renderManager, model, shadowSize);
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        return null;
    }
}
