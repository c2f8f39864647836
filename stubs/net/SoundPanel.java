// Stand-in for the host game engine's scrolling list of item statistics on the statistics screen (not rebuilt here).
package net;

public class SoundPanel extends AbstractSlotList {
    private final MenuScreen2 screen;
    protected int sortMode = -1;
    protected int sortOrder;

    public SoundPanel(MenuScreen2 screen, Minecraft2 mc) {
        super(mc, screen.width, screen.height, 32, screen.height - 64, 20);
        this.screen = screen;
    }

    static MenuScreen2 getContext(SoundPanel panel) {
        return panel.screen;
    }
}
