// Stand-in for the host game engine's skeleton model (not rebuilt here).
package net;

public class ModelSkeleton extends HumanoidModel {
    public ModelSkeleton() {
        super();
    }

    public ModelSkeleton(float scale, boolean smallTexture) {
        super(scale, 0.0F, 64, smallTexture ? 32 : 64);
    }
}
