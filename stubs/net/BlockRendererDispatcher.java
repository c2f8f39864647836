// Stand-in for the host game engine's block renderer dispatcher (not rebuilt here).
package net;

public class BlockRendererDispatcher {
    public void applyStrength(BlockState blockState0, float float1) {
    }
    private Object modelShapes;

    public Object getModelShapes() {
        return this.modelShapes;
    }

    public void renderWithBrightness(BlockState blockState0, float float1) {
    }
}
