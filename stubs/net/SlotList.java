// Stand-in for the host game engine's scrolling list on the language options screen (not rebuilt here): it lists the
// languages of the screen's language index and makes the clicked one the game's language.
package net;

import com.google.common.collect.Lists;

import java.util.List;

public class SlotList extends AbstractSlotList {
    private final OptionsScreen2 screen;
    private final List<KeyedLabel> languages;

    public SlotList(OptionsScreen2 screen, Minecraft2 mc) {
        super(mc, screen.width, screen.height, 32, screen.height - 65 + 4, 18);
        this.screen = screen;
        this.languages = Lists.newArrayList(OptionsScreen2.getProfiles(screen).sortedEntries());
    }

    @Override
    protected int getEntryCount() {
        return this.languages.size();
    }

    @Override
    protected void setSelected(int slot, boolean doubleClick, int mouseX, int mouseY) {
        final KeyedLabel language = this.languages.get(slot);
        final GameOptions options = OptionsScreen2.getOptions(this.screen);
        OptionsScreen2.getProfiles(this.screen).setCurrentKey(language);
        options.language = language.getKey();
        this.minecraft.reloadResources();
        OptionsScreen2.getDoneButton(this.screen).message = options.getLabel(GameOption.FORCE_UNICODE_FONT);
        OptionsScreen2.getCancelButton(this.screen).message = "Done";
        options.save();
    }

    @Override
    protected boolean isSelected(int slot) {
        return this.languages.get(slot).getKey().equals(OptionsScreen2.getOptions(this.screen).language);
    }

    @Override
    protected void drawEntry(int slot, int x, int y, int slotHeight, int mouseX, int mouseY) {
        this.screen.drawCenteredString(this.minecraft.fontRenderer, this.languages.get(slot).toString(), this.width / 2, y + 1, 16777215);
    }

    public void handleInput(Button button) {
        this.actionPerformed(button);
    }
}
