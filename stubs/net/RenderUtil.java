// Stand-in for the host game engine's render util (not rebuilt here).
package net;

public class RenderUtil {
    public static void drawTexture(TextureLocation textureLocation0, int int1, int int2, int int3, int int4, boolean boolean5) {
    }
}
