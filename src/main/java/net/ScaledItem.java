/*
 * Pairs a model part with a humanoid body slot and a scale weight: applyTo looks up the humanoid's
 * part for that slot, applies its transform with postRender, then renders the held part at the
 * given scale times the weight.
 */
package net;

public class ScaledItem {
    private int slot = 0;
    private float weight = 0.0f;
    private ModelRenderer2 item = null;

    public ScaledItem(final int slot, final float weight, final ModelRenderer2 item) {
        this.slot = slot;
        this.weight = weight;
        this.item = item;
    }

    public ModelRenderer2 getItem() {
        return this.item;
    }

    public void applyTo(final HumanoidModel humanoidModel, final float n) {
        final int checkKey = ReflectiveMethodInvoker.checkKey();
        final ModelRenderer2 bodyPart = ImageMetadata.getModelPart(humanoidModel, this.slot);
        try {
            ModelRenderer2 modelRenderer2 = null;
            Label_0070: {
                if (checkKey != 0) {
                    modelRenderer2 = bodyPart;
                    break Label_0070;
                }
                // A missing body part skips postRender, so the item is drawn without that part's
                // transform; scale 0.0625 with weight 0.5 draws at 0.03125.
                if (bodyPart != null) {
                    final ModelRenderer2 modelRenderer3 = bodyPart;
                    modelRenderer3.postRender(n);
                }
                modelRenderer2 = this.item;
            }
            modelRenderer2.render(n * this.weight);
        }
        catch (WrappedReportException ex) {
            throw rethrow(ex);
        }
    }
    
    private static WrappedReportException rethrow(final WrappedReportException t) {
        return t;
    }
}
