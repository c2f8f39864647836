// Stand-in for the host game engine's GUI texture locations (not rebuilt here).
package net;

public class Textures {
    public static final ResourceKey2 INVENTORY = new ResourceKey2("textures/gui/container/inventory.png");

    public static ResourceManager getManager() {
        return Minecraft2.getInstance().getTextureManager();
    }
}
