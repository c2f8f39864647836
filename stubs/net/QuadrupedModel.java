// Stand-in for the host game engine's four-legged model base as the wolf model names it (not rebuilt here).
package net;

public class QuadrupedModel extends ModelBase {
    public ModelRenderer2 head;
    public ModelRenderer2 body;
    public ModelRenderer2 hindRightLeg;
    public ModelRenderer2 hindLeftLeg;
    public ModelRenderer2 frontRightLeg;
    public ModelRenderer2 frontLeftLeg;

    public QuadrupedModel(int height, float scale) {
    }
}
