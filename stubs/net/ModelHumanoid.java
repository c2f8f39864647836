// Stand-in for the host game engine's villager-like humanoid model (not rebuilt here).
package net;

public class ModelHumanoid extends HumanoidModel {
    public ModelHumanoid(float scale) {
        super(scale);
    }

    public ModelHumanoid(float scale, float offsetY, int textureWidth, int textureHeight) {
        super(scale, offsetY, textureWidth, textureHeight);
    }
}
