// Stand-in for the host game engine's scaled window size handed to delegated screens (not rebuilt here).
package net;

public class GuiHandle {
    private final ScaledSize window;

    public GuiHandle(ScaledSize window) {
        this.window = window;
    }
}
