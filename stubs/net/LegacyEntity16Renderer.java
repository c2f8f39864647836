// Stand-in for the host game engine's legacy entity16 renderer (not rebuilt here).
package net;

public class LegacyEntity16Renderer {
    public LegacyEntity16Renderer(EntityRenderDispatcher entityRenderDispatcher0, Context2 context1) {
    }
}
