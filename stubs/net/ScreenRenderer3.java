// Stand-in for the host game engine's extra layer of a mob's look (not rebuilt here); it draws nothing of its own.
package net;

public class ScreenRenderer3 implements Drawable {
    public ScreenRenderer3(MobRenderer renderer) {
    }

    @Override
    public void draw(LivingEntity entity, float limbSwing, float swingAmount, float partialTicks, float age, float headYaw, float headPitch, float scale) {
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
