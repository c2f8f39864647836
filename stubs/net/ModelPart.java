// Stand-in for the host game engine's chest model (not rebuilt here).
package net;

public class ModelPart extends ModelBase {
    public ModelRenderer2 lid = new ModelRenderer2(this);

    public void render() {
        this.lid.render(0.0625F);
    }
}
