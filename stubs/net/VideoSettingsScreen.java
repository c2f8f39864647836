// Stand-in for the host game engine's video settings screen (not rebuilt here): the rows of the video options (the
// options that no other screen shows, but the stream's), a button for each of its sub-screens, and done back.
package net;

import java.io.IOException;

public class VideoSettingsScreen extends GuiScreen {
    static final GameOption[] OPTIONS = { GameOption.GRAPHICS, GameOption.RENDER_DISTANCE, GameOption.FRAMERATE_LIMIT, GameOption.VIEW_BOBBING, GameOption.FBO_ENABLE, GameOption.ENABLE_VSYNC, GameOption.USE_VBO, GameOption.BLOCK_ALTERNATIVES, GameOption.ENTITY_SHADOWS };
    private static final String[] SUB_SCREENS = { "Performance...", "Animations...", "Shaders...", "Other..." };
    private final GuiScreen parent;
    private final GameOptions settings;
    private ButtonPairList optionRows;

    public VideoSettingsScreen(GuiScreen parent, GameOptions settings) {
        this.parent = parent;
        this.settings = settings;
    }

    @Override
    public void initGui() {
        this.optionRows = new ButtonPairList(this.mc, this.width, this.height, 32, this.height - 80, 25, OPTIONS);
        for (int i = 0; i < SUB_SCREENS.length; ++i) {
            this.buttonList.add(new Button(201 + i, this.width / 2 - 155 + i % 2 * 160, this.height - 76 + i / 2 * 24, 150, 20, SUB_SCREENS[i]));
        }
        this.buttonList.add(new Button(200, this.width / 2 - 100, this.height - 27, "Done"));
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        if (button.id == 201) {
            this.mc.displayGuiScreen(new OptionsScreen3(this, this.settings));
        } else if (button.id == 202) {
            this.mc.displayGuiScreen(new ParticleSettingsScreen(this, this.settings));
        } else if (button.id == 203) {
            this.mc.displayGuiScreen(new VideoSettingsScreen2(this, this.settings));
        } else if (button.id == 204) {
            this.mc.displayGuiScreen(new VideoOptionsScreen(this, this.settings));
        } else if (button.id == 200) {
            this.settings.saveOptions();
            this.mc.displayGuiScreen(this.parent);
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.optionRows.handleMouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) throws IOException {
        this.optionRows.handleMouseReleased(mouseX, mouseY, state);
        super.mouseReleased(mouseX, mouseY, state);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.optionRows.drawScreen(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, "Video Settings", this.width / 2, 5, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
