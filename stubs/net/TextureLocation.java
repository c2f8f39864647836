// Stand-in for the host game engine's texture location (not rebuilt here).
package net;

public class TextureLocation {
    public TextureLocation(String string0) {
    }
}
