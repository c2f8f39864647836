// Stand-in for the host game engine's sign model (not rebuilt here).
package net;

public class ModelSign extends ModelBase {
    public ModelRenderer2 board = new ModelRenderer2(this);
    public ModelRenderer2 post = new ModelRenderer2(this);

    public void render() {
        this.board.render(0.0625F);
        this.post.render(0.0625F);
    }
}
