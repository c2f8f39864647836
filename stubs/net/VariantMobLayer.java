package net;

// Stand-in for the host game engine's layer of a variant mob's renderer (not rebuilt here): it draws nothing.
public class VariantMobLayer implements Drawable {
    private final VariantMobRenderer renderer;
    private final VariantMobRenderer model;

    public VariantMobLayer(VariantMobRenderer renderer, VariantMobRenderer model) {
        this.renderer = renderer;
        this.model = model;
    }

    @Override
    public void draw(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
