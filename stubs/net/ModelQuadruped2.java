// Stand-in for the host game engine's four-legged model base (not rebuilt here).
package net;

public class ModelQuadruped2 extends ModelBase {
    public ModelRenderer2 head;
    public ModelRenderer2 body;
    public ModelRenderer2 leg1;
    public ModelRenderer2 leg2;
    public ModelRenderer2 leg3;
    public ModelRenderer2 leg4;
    protected float zOffset;

    public ModelQuadruped2(int height, float scale) {
    }
}
