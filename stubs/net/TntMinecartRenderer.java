// Stand-in for the host game engine's tnt minecart renderer (not rebuilt here).
package net;

public class TntMinecartRenderer {
    public TntMinecartRenderer(EntityRenderDispatcher entityRenderDispatcher0) {
    }
}
