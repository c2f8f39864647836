// Stand-in for the host game engine's block renderer dispatcher base (not rebuilt here): the block renderer draws blocks through it.
package net;

public abstract class BlockRendererDispatcher {
    public abstract GenHelper getHandler();

    public GenHelper getModelShapes() {
        return this.getHandler();
    }

    public void renderWithBrightness(BlockState state, float brightness) {
    }

    public void applyStrength(BlockState state, float brightness) {
        this.renderWithBrightness(state, brightness);
    }

    public void renderBlock(BlockState state, float brightness) {
        this.renderWithBrightness(state, brightness);
    }
}
