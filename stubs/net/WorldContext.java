// Stand-in for the host game engine's block-entity render context: the world being drawn, the resource manager that
// loads models, the font renderer and the position the world is viewed from.
package net;

public class WorldContext {
    public World world;
    public ResourceManager resourceManager;
    public double x;
    public double y;
    public double z;
    private FontRenderer fontRenderer;

    public FontRenderer getFontRenderer() {
        return this.fontRenderer;
    }
}
