// Stand-in for the host game engine's biped model the orb renderer keeps (not rebuilt here).
package net;

public class MobHeadModel extends HumanoidModel {
    public MobHeadModel() {
        super();
    }

    public MobHeadModel(float scale, boolean smallTexture) {
        super(scale, 0.0F, 64, smallTexture ? 32 : 64);
    }
}
