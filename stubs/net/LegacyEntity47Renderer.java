// Stand-in for the host game engine's spawner minecart renderer (not rebuilt here).
package net;

public class LegacyEntity47Renderer extends LivingEntityRenderer {
    public LegacyEntity47Renderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }
}
