// Stand-in for the host game engine's sign model as the item renderer names it (not rebuilt here).
package net;

public class SignModel extends ModelBase {
    public ModelRenderer2 board = new ModelRenderer2(this);
    public ModelRenderer2 stick = new ModelRenderer2(this);

    public void render() {
        this.board.render(0.0625F);
        this.stick.render(0.0625F);
    }
}
