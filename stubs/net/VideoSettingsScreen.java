// Stand-in for the host game engine's video settings screen and its button helpers (not rebuilt here).
package net;

public class VideoSettingsScreen extends GuiScreen {
    private final GuiScreen parent;
    private final GameOptions settings;

    public VideoSettingsScreen(GuiScreen parent, GameOptions settings) {
        this.parent = parent;
        this.settings = settings;
    }

    public static int getX(Button button) {
        return button.x;
    }

    public static int getY(Button button) {
        return button.y;
    }

    public static int getWidth(Button button) {
        return button.width;
    }

    public static int getHeight(Button button) {
        return button.height;
    }

    public static void drawRect(GuiScreen screen, int left, int top, int right, int bottom, int startColor, int endColor) {
        screen.drawGradientRect(left, top, right, bottom, startColor, endColor);
    }
}
