// Stand-in for the host game engine's legacy entity47 renderer (not rebuilt here).
package net;

public class LegacyEntity47Renderer {
    public LegacyEntity47Renderer(EntityRenderDispatcher entityRenderDispatcher0) {
    }
}
