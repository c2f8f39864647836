// Stand-in for the host game engine's chat options screen (not rebuilt here): a button or slider for each chat option,
// each click steps its option in the settings (a slider sets it), and done goes back.
package net;

import java.io.IOException;

public class ExtraOptionsScreen extends GuiScreen {
    private static final GameOption[] OPTIONS = { GameOption.CHAT_VISIBILITY, GameOption.CHAT_OPACITY, GameOption.CHAT_SCALE, GameOption.CHAT_WIDTH, GameOption.CHAT_HEIGHT_FOCUSED, GameOption.CHAT_HEIGHT_UNFOCUSED, GameOption.CHAT_COLOR, GameOption.CHAT_LINKS, GameOption.CHAT_LINKS_PROMPT, GameOption.REDUCED_DEBUG_INFO };
    private final GuiScreen parent;
    private final GameOptions settings;

    public ExtraOptionsScreen(GuiScreen parent, GameOptions settings) {
        this.parent = parent;
        this.settings = settings;
    }

    @Override
    public void initGui() {
        for (int i = 0; i < OPTIONS.length; ++i) {
            final int x = this.width / 2 - 155 + i % 2 * 160;
            final int y = this.height / 6 + 24 * (i >> 1);
            if (OPTIONS[i].isSlider()) {
                this.buttonList.add(new OwnedEntity(OPTIONS[i].getId(), x, y, OPTIONS[i]));
            } else {
                this.buttonList.add(new OptionButton(OPTIONS[i].getId(), x, y, OPTIONS[i], this.settings.getDisplayString(OPTIONS[i])));
            }
        }
        this.buttonList.add(new Button(200, this.width / 2 - 100, this.height / 6 + 24 * (OPTIONS.length + 1 >> 1) + 24, "Done"));
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        if (button instanceof OptionButton) {
            this.settings.setOptionValue(((OptionButton) button).getOption(), 1);
            button.message = this.settings.getDisplayString(((OptionButton) button).getOption());
        } else if (button.id == 200) {
            this.settings.saveOptions();
            this.mc.displayGuiScreen(this.parent);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, "Chat", this.width / 2, 20, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
