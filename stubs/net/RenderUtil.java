// Stand-in for the host game engine's render util (not rebuilt here): textured quads handed on to ColorHelper.
package net;

public class RenderUtil {
    public static void drawTexture(TextureLocation texture, int x, int y, int width, int height, boolean blend) {
        ColorHelper.drawTexture(texture, x, y, width, height, blend);
    }
}
