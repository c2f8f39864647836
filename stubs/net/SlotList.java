// Stand-in for the host game engine's scrolling list on the language options screen (not rebuilt here).
package net;

public class SlotList extends AbstractSlotList {
    public SlotList(OptionsScreen2 screen, Minecraft2 mc) {
        super(mc, screen.width, screen.height, 32, screen.height - 65 + 4, 18);
    }

    public void handleInput(Button button) {
        this.actionPerformed(button);
    }
}
