// Stand-in for the host game engine's entry point for delegated screens (not rebuilt here): it shows a delegated
// screen through its delegating screen and switches key repeat.
package net;

import org.lwjgl.input.Keyboard;

public class ScreenManager {
    public static void setRepeatEvents(boolean repeatEvents) {
        Keyboard.enableRepeatEvents(repeatEvents);
    }

    public static void display(GuiScreen2 screen) {
        Minecraft2.getInstance().displayGuiScreen(screen.getComponents());
    }
}
