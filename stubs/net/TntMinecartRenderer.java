// Stand-in for the host game engine's TNT minecart renderer (not rebuilt here).
package net;

public class TntMinecartRenderer extends LivingEntityRenderer {
    public TntMinecartRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }
}
