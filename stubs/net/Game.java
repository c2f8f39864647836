// Stand-in for the host game engine's screen that edits a flat world's layers (not rebuilt here): it shows the layer
// list, opens the presets screen and hands the preset text back to the world creation screen.
package net;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Game extends GuiScreen {
    private final WorldCreateScreen parent;
    private final List layers = new ArrayList();
    private String presetString;
    private SlotListItem layerList;

    public Game(WorldCreateScreen parent, String presetString) {
        this.parent = parent;
        this.presetString = presetString;
    }

    static Game getLayerInfo(Game screen) {
        return screen;
    }

    public List getLayers() {
        return this.layers;
    }

    public String getPresetString() {
        return this.presetString;
    }

    public void setPresetString(String presetString) {
        this.presetString = presetString;
    }

    public void d_2() {
    }

    @Override
    public void initGui() {
        this.layerList = new SlotListItem(this);
        this.buttonList.add(new Button(0, this.width / 2 - 155, this.height - 28, 150, 20, TranslationHolder.translate("createWorld.customize.presets", new Object[0])));
        this.buttonList.add(new Button(1, this.width / 2 + 5, this.height - 28, 150, 20, TranslationHolder.translate("gui.done", new Object[0])));
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        if (button.id == 0) {
            this.mc.displayGuiScreen(new RecipeBookScreen(this));
        } else if (button.id == 1) {
            this.parent.generatorSettings = this.presetString;
            this.mc.displayGuiScreen(this.parent);
        }
    }

    @Override
    public void handleMouseInput() throws IOException {
        super.handleMouseInput();
        this.layerList.handleMouseInput();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.layerList.drawScreen(mouseX, mouseY, partialTicks);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
