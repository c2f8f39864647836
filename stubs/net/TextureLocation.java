// Stand-in for the host game engine's texture location (not rebuilt here).
package net;

public class TextureLocation extends ResourceKey2 {
    public TextureLocation(String path) {
        super(path);
    }
}
