// Stand-in for the client's render utils (not part of this project's sources): rounded rects and images handed on to the render helper's GL drawing.
package net;

public class RenderUtils {
    public static void drawImage(int x, int y, int width, int height, ResourceKey2 image) {
        ColorHelper.drawTexture(image, x, y, width, height);
    }

    public static void drawRoundedRect(double left, double top, double right, double bottom, double radius, int color) {
        ColorHelper.drawRoundedRect((float) left, (float) top, (float) right, (float) bottom, (float) radius, color);
    }
}
