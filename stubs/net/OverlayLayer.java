package net;

// Stand-in for the host game engine's overlay layer of a jittering mob's renderer (not rebuilt here): it draws nothing.
public class OverlayLayer implements Drawable {
    private final JitterRenderer renderer;

    public OverlayLayer(JitterRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void draw(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
