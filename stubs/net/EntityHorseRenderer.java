// Stand-in for the host game engine's entity horse renderer (not rebuilt here).
package net;

public class EntityHorseRenderer {
    public EntityHorseRenderer(EntityRenderDispatcher entityRenderDispatcher0) {
    }
}
