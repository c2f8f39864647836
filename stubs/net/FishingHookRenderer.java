// Stand-in for the host game engine's fishing hook renderer (not rebuilt here).
package net;

public class FishingHookRenderer {
    public FishingHookRenderer(EntityRenderDispatcher entityRenderDispatcher0) {
    }
}
