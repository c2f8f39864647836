// Stand-in for the host game engine's error callback (not rebuilt here).
package net;

public class ErrorCallback {
    public ErrorCallback(TextureAtlas textureAtlas0, Sprite sprite1) {
    }
}
