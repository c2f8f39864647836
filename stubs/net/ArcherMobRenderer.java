// Stand-in for the host game engine's biped mob renderer whose held item layer the code names (not rebuilt here).
package net;

public abstract class ArcherMobRenderer extends LivingRenderer2<LivingEntity> {
    protected ArcherMobRenderer(EntityRenderDispatcher renderManager, HumanoidModel model, float shadowSize) {
        super(renderManager, model, shadowSize);
    }

    @Override
    public HumanoidModel getMainModel() {
        return (HumanoidModel) this.mainModel;
    }
}
