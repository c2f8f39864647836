// Stand-in for the host game engine's entity render base (not rebuilt here).
package net;

public class EntityRenderBase {
    public EntityRenderBase(EntityRenderDispatcher entityRenderDispatcher0) {
    }
}
