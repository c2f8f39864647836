// Stand-in for the host game engine's legacy entity30 renderer (not rebuilt here).
package net;

public class LegacyEntity30Renderer {
    public LegacyEntity30Renderer(EntityRenderDispatcher entityRenderDispatcher0) {
    }
}
