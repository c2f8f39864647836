// Stand-in for the host game engine's player renderer (not rebuilt here); the project's arrow, cape and ears layers are its layers.
package net;

public class ModelRenderer extends LivingRenderer2<LivingEntity> {
    private final boolean smallArms;

    public ModelRenderer(EntityRenderDispatcher renderManager, boolean smallArms) {
        super(renderManager, new PlayerModel(), 0.5F);
        this.smallArms = smallArms;
        this.addLayer(new StuckArrowLayer(this));
        this.addLayer(new CapeLayer(this));
        this.addLayer(new StructureRenderer(this));
    }

    public ModelRenderer(EntityRenderDispatcher renderManager) {
        this(renderManager, false);
    }

    public ModelRenderer() {
        this(null, false);
    }

    @Override
    public PlayerModel getMainModel() {
        return (PlayerModel) this.mainModel;
    }

    public PlayerModel getModel() {
        return this.getMainModel();
    }

    public PlayerModel getTexture() {
        return this.getMainModel();
    }

    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.mainModel.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        return entity instanceof AbstractPlayer ? ((AbstractPlayer) entity).getSkinTexture() : null;
    }
}
