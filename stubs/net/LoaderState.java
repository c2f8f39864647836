// Stand-in for the host game engine's loader state (not rebuilt here).
package net;

public class LoaderState {
    public static Object names;

    public ModelTemplate makeItemModel(TextureAtlas textureAtlas0, ModelTemplate modelTemplate1) {
        return null;
    }
}
