// Stand-in for the host game engine's scrolling list on the world selection screen (not rebuilt here): it lists the
// screen's saved worlds (name; folder and when last played; game mode, hardcore and cheats) and hands the clicked slot
// to the screen.
package net;

import java.util.Date;

public class SaveSlotList extends AbstractSlotList {
    private final WorldSelectionScreen screen;

    public SaveSlotList(WorldSelectionScreen screen, Minecraft2 mc) {
        super(mc, screen.width, screen.height, 32, screen.height - 64, 36);
        this.screen = screen;
    }

    @Override
    protected int getEntryCount() {
        return WorldSelectionScreen.getWorlds(this.screen).size();
    }

    @Override
    protected void setSelected(int slot, boolean doubleClick, int mouseX, int mouseY) {
        WorldSelectionScreen.setSelectedIndex(this.screen, slot);
        final boolean valid = slot >= 0 && slot < this.getEntryCount();
        WorldSelectionScreen.getPlayButton(this.screen).enabled = valid;
        WorldSelectionScreen.getEditButton(this.screen).enabled = valid;
        WorldSelectionScreen.getRecreateButton(this.screen).enabled = valid;
        WorldSelectionScreen.getDeleteButton(this.screen).enabled = valid;
        if (doubleClick && valid) {
            this.screen.confirmDeleteWorld(slot);
        }
    }

    @Override
    protected boolean isSelected(int slot) {
        return slot == WorldSelectionScreen.getSelectedIndex(this.screen);
    }

    @Override
    protected void drawEntry(int slot, int x, int y, int slotHeight, int mouseX, int mouseY) {
        this.minecraft.fontRenderer.drawString(this.screen.getWorldDisplayName(slot), (float) (x + 2), (float) (y + 1), 16777215);
        final ServerEntry world = (ServerEntry) WorldSelectionScreen.getWorlds(this.screen).get(slot);
        final String played = WorldSelectionScreen.getDateFormat(this.screen).format(new Date(world.getModified()));
        this.minecraft.fontRenderer.drawString(world.getName() + " (" + played + ")", (float) (x + 2), (float) (y + 12), 8421504);
        // the mode's name (the screen's mode label where the world is hardcore), then its info label where cheats are on
        String mode = world.isLocked() ? WorldSelectionScreen.getGameModeLabel(this.screen)
                : WorldSelectionScreen.getGameModeNames(this.screen)[world.getType().getId()];
        if (world.isReadOnly()) {
            mode = mode + " " + WorldSelectionScreen.getInfoLabel(this.screen);
        }
        this.minecraft.fontRenderer.drawString(mode, (float) (x + 2), (float) (y + 22), 8421504);
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
        this.drawScreen(mouseX, mouseY, partialTicks);
    }
}
