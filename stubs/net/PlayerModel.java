// Stand-in for the host game engine's player model: a biped with cape and ears (not rebuilt here).
package net;

public class PlayerModel extends HumanoidModel {
    public final ModelRenderer2 cape = new ModelRenderer2(this);
    public final ModelRenderer2 ears = new ModelRenderer2(this);

    public PlayerModel() {
        super();
    }

    public PlayerModel(float scale) {
        super(scale, 0.0F, 64, 64);
    }

    public void renderCape(float scale) {
        this.cape.render(scale);
    }

    public void renderEars(float scale) {
        this.ears.render(scale);
    }
}
