// Stand-in for the host game engine's chat options screen (not rebuilt here): a button for each chat option, each
// click steps its option in the settings, and done goes back.
package net;

import java.io.IOException;

public class ExtraOptionsScreen extends GuiScreen {
    private static final GameOption[] OPTIONS = { GameOption.CHAT_COLOR, GameOption.CHAT_LINKS, GameOption.CHAT_LINKS_PROMPT, GameOption.REDUCED_DEBUG_INFO };
    private final GuiScreen parent;
    private final GameOptions settings;

    public ExtraOptionsScreen(GuiScreen parent, GameOptions settings) {
        this.parent = parent;
        this.settings = settings;
    }

    @Override
    public void initGui() {
        for (int i = 0; i < OPTIONS.length; ++i) {
            this.buttonList.add(new OptionButton(OPTIONS[i].getId(), this.width / 2 - 155 + i % 2 * 160, this.height / 6 + 24 * (i >> 1), OPTIONS[i], this.settings.getDisplayString(OPTIONS[i])));
        }
        this.buttonList.add(new Button(200, this.width / 2 - 100, this.height / 6 + 120, "Done"));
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
