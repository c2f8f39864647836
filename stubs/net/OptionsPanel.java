// Stand-in for the host game engine's scrolling list of block statistics on the statistics screen (not rebuilt here).
package net;

public class OptionsPanel extends AbstractSlotList {
    private final MenuScreen2 screen;
    protected int sortMode = -1;
    protected int sortSign;

    public OptionsPanel(MenuScreen2 screen, Minecraft2 mc) {
        super(mc, screen.width, screen.height, 32, screen.height - 64, 20);
        this.screen = screen;
    }

    static MenuScreen2 getRegistry(OptionsPanel panel) {
        return panel.screen;
    }
}
