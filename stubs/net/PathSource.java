// Stand-in for the host game engine's texture path source (not rebuilt here).
package net;

public class PathSource {

    public Object getTextureSet() {
        return null;
    }

    public int getHandle() {
        return 0;
    }
}
