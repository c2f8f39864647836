// Stand-in for the host game engine's model renderer (not rebuilt here).
package net;

public class ModelRenderer {
    private Object model;
    private Object texture;
    private Object mainModel;

    public ModelRenderer(EntityRenderDispatcher entityRenderDispatcher0) {
    }

    public ModelRenderer(EntityRenderDispatcher entityRenderDispatcher0, boolean boolean1) {
    }

    public ModelRenderer() {
    }

    public void bindTexture(ResourceKey2 resourceKey0) {
    }

    public Object getMainModel() {
        return this.mainModel;
    }

    public void render(Object object0, float float1, float float2, float float3, float float4, float float5, float float6) {
    }

    public Object getTexture() {
        return this.texture;
    }

    public void addLayer(OverlayRenderer overlayRenderer0) {
    }

    public Object getModel() {
        return this.model;
    }
}
