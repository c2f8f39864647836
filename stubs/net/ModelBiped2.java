// Stand-in for the host game engine's zombie-like biped model (not rebuilt here).
package net;

public class ModelBiped2 extends HumanoidModel {
    public ModelBiped2() {
        super();
    }

    public ModelBiped2(float scale, boolean smallTexture) {
        super(scale, 0.0F, 64, smallTexture ? 32 : 64);
    }
}
