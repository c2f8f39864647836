// Stand-in for the host game engine's skin texture manager (not rebuilt here).
package net;

public class SkinTextureManager {
    public static Object getSessionService(SkinTextureManager skinTextureManager0) {
        return null;
    }
}
