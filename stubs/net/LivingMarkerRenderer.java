// Stand-in for the host game engine's living marker renderer (not rebuilt here).
package net;

public class LivingMarkerRenderer {
    public LivingMarkerRenderer(EntityRenderDispatcher entityRenderDispatcher0) {
    }
}
