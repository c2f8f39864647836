// Stand-in for the host game engine's falling block renderer (not rebuilt here).
package net;

public class FallingBlockRenderer {
    public FallingBlockRenderer(EntityRenderDispatcher entityRenderDispatcher0) {
    }
}
