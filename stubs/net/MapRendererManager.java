// Stand-in for the host game engine's map renderer manager (not rebuilt here): the texture manager the map textures
// are registered with and the map icons texture.
package net;

public class MapRendererManager {
    private static ResourceKey2 iconTexture;
    private final ResourceManager textureManager;

    public MapRendererManager(ResourceManager textureManager, ResourceKey2 icons) {
        this.textureManager = textureManager;
        iconTexture = icons;
    }

    public static ResourceManager textureManagerOf(MapRendererManager mapRendererManager0) {
        return mapRendererManager0.textureManager;
    }

    public static ResourceKey2 iconTexture() {
        return iconTexture;
    }
}
