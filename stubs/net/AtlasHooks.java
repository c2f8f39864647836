// Stand-in for the host game engine's atlas hooks (not rebuilt here).
package net;

public class AtlasHooks {
    public static void beforeStitch(TextureAtlas textureAtlas0) {
    }
}
