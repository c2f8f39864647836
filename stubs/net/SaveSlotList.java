// Stand-in for the host game engine's scrolling list on the world selection screen (not rebuilt here).
package net;

public class SaveSlotList extends AbstractSlotList {
    public SaveSlotList(WorldSelectionScreen screen, Minecraft2 mc) {
        super(mc, screen.width, screen.height, 32, screen.height - 64, 36);
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
        this.drawScreen(mouseX, mouseY, partialTicks);
    }
}
