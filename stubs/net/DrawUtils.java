// Stand-in for the host game engine's GUI drawing helpers under another name: handed on to Draw (not rebuilt here).
package net;

public class DrawUtils {
    private static final ResourceKey2 BUTTON_TEXTURE = new ResourceKey2("textures/gui/widgets.png");

    public static void drawTexturedRect(double x, double y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        Draw.drawTexturedRect(x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public static String[] getFlags() {
        return Draw.getFlags();
    }

    public static ResourceKey2 getButtonTexture() {
        return BUTTON_TEXTURE;
    }
}
