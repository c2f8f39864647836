// Stand-in for the host game engine's hit renderer (not rebuilt here).
package net;

public class HitRenderer {
    public HitRenderer(EntityRenderDispatcher entityRenderDispatcher0, Context2 context1) {
    }
}
