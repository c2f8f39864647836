// Stand-in for the host game engine's ocelot renderer (not rebuilt here).
package net;

public class OcelotRenderer {
    public OcelotRenderer(EntityRenderDispatcher entityRenderDispatcher0, OcelotModel ocelotModel1, float float2) {
    }
}
