/*
 * Renders an overlay texture on player models as a layer of a ModelRenderer. bindListeners walks a
 * map's values and attaches a new OverlayRenderer to each ModelRenderer, reporting lookupKey when
 * none is found. At draw time the layer checks the client hook and the render mode, then renders
 * the renderer's texture between a GL state push and pop.
 */
package net;

import java.util.Iterator;
import java.util.Map;

public class OverlayRenderer implements Drawable {
    /**
     * Source of the texture drawn in drawOverlay, set to the renderer this layer is added to.
     */
    private ModelRenderer overlay = null;

    public OverlayRenderer(ModelRenderer modelRenderer) {
        this.overlay = modelRenderer;
    }

    @Override
    public void draw(LivingEntity livingEntity, float f, float f2, float f3, float f4, float f5, float f6, float f7) {
        // Only the last and third float arguments reach drawOverlay, as its f and f2; the rest are
        // ignored.
        this.drawOverlay(livingEntity, f7, f3);
    }

    protected void drawOverlay(LivingEntity overlayEntity, float f, float f2) {
        int mode = RenderFlags.getMode();
        // When the hook is off, the method returns before touching colour or GL state.
        if (!ClientHooks.isOverlayEnabled()) return;
        if (mode == 0 && !(overlayEntity instanceof AbstractPlayer)) return;
        AbstractPlayer abstractPlayer = (AbstractPlayer)overlayEntity;
        GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.pushState();
        GlStateManager.prepareState();
        TextureCache2.render(this.overlay.getTexture(), abstractPlayer, f, f2);
        // Popping right after render restores the state pushed above, so the push and pop must
        // stay paired.
        GlStateManager.popState();
    }

    @Override
    public boolean isReady() {
        return false;
    }

    public static void bindListeners(Map map) {
        int mode = RenderFlags.getMode();
        Iterator iterator = map.keySet().iterator();
        boolean bl = false;
        // With mode zero the loop visits every key once and ends when the iterator is exhausted.
        while (mode != 0 || iterator.hasNext()) {
            Object entry = map.get(iterator.next());
            if (mode != 0) {
                // with a non-zero mode nothing is bound and a non-renderer value stalls here
                while (!(entry instanceof ModelRenderer) && !bl) {
                }
                continue;
            }
            if (!(entry instanceof ModelRenderer)) continue;
            ModelRenderer modelRenderer = (ModelRenderer)entry;
            OverlayRenderer overlayRenderer = new OverlayRenderer(modelRenderer);
            modelRenderer.addLayer(overlayRenderer);
            // Marks that at least one renderer got the layer, which skips the missing report
            // below.
            bl = true;
        }
        if (bl) return;
        // Reached only when no value was a ModelRenderer, which includes an empty map in mode
        // zero.
        ClientHooks.reportMissing(lookupKey);
    }

    private static final String lookupKey;
    static {
        // lookupKey is built once at class load by XORing each character with 1 combined with a
        // mask that cycles every seven positions.
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 22;
                    break;
                case 1:
                    mask = 98;
                    break;
                case 2:
                    mask = 11;
                    break;
                case 3:
                    mask = 86;
                    break;
                case 4:
                    mask = 23;
                    break;
                case 5:
                    mask = 118;
                    break;
                default:
                    mask = 33;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (1 ^ mask));
        }
        lookupKey = new String(chars).intern();
    }
}
