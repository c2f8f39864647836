// Stand-in for the host game engine's legacy entity62 renderer (not rebuilt here).
package net;

public class LegacyEntity62Renderer {
    public LegacyEntity62Renderer(EntityRenderDispatcher entityRenderDispatcher0) {
    }
}
