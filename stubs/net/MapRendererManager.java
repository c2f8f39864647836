// Stand-in for the host game engine's map renderer manager (not rebuilt here).
package net;

public class MapRendererManager {
    public static Object textureManagerOf(MapRendererManager mapRendererManager0) {
        return null;
    }

    public static Object iconTexture() {
        return null;
    }
}
