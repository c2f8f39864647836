// Stand-in for the host game engine's block-entity render context: the world being drawn, the resource manager that
// loads models and the font renderer.
package net;

public class WorldContext {
    public World world;
    public ResourceManager resourceManager;
    private FontRenderer fontRenderer;

    public FontRenderer getFontRenderer() {
        return this.fontRenderer;
    }
}
