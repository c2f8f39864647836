package net;

// Stand-in for the host game engine's layer of a ridden mob's renderer (not rebuilt here): it draws nothing.
public class RidingMobLayer implements Drawable {
    private final RidingRenderer renderer;
    private final RidingRenderer model;

    public RidingMobLayer(RidingRenderer renderer, RidingRenderer model) {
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
