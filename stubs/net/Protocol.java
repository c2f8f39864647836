// Stand-in for the host game engine's client hooks that the connect and ping code call (not rebuilt here).
package net;

public class Protocol {
    public static void onConnectionFailed() {
    }

    public static void displayScreen(GuiScreen screen) {
        Minecraft2.getInstance().displayGuiScreen(screen);
    }

    public static void displayScreen(GuiScreen2 screen) {
        ScreenManager.display(screen);
    }

    public static long current() {
        return Minecraft2.getSystemTime();
    }
}
