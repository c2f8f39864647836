// Stand-in for the host game engine's entity spider renderer (not rebuilt here).
package net;

public class EntitySpiderRenderer {
    public EntitySpiderRenderer(EntityRenderDispatcher entityRenderDispatcher0) {
    }
}
