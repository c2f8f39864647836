// Stand-in for the host game engine's open-to-LAN screen of the in-game menu (not rebuilt here): the game mode and
// cheats buttons pick the LAN game's settings and start opens the integrated server's session with them.
package net;

import java.io.IOException;

public class OpenToLanScreen extends GuiScreen {
    private static final GameMode[] MODES = { GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR };
    private final GuiScreen parent;
    private int mode;
    private boolean allowCheats;
    private Button modeButton;
    private Button cheatsButton;

    public OpenToLanScreen(final GuiScreen parent) {
        this.parent = parent;
    }

    @Override
    public void initGui() {
        this.buttonList.clear();
        this.buttonList.add(new Button(101, this.width / 2 - 155, this.height - 28, 150, 20, "Start"));
        this.buttonList.add(new Button(102, this.width / 2 + 5, this.height - 28, 150, 20, "Cancel"));
        this.modeButton = new Button(104, this.width / 2 - 155, 100, 150, 20, "");
        this.buttonList.add(this.modeButton);
        this.cheatsButton = new Button(103, this.width / 2 + 5, 100, 150, 20, "");
        this.buttonList.add(this.cheatsButton);
        this.updateLabels();
    }

    private void updateLabels() {
        this.modeButton.message = "Mode: " + MODES[this.mode].getName();
        this.cheatsButton.message = "Commands: " + (this.allowCheats ? "on" : "off");
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        if (button.id == 102) {
            this.mc.displayGuiScreen(this.parent);
        } else if (button.id == 104) {
            this.mode = (this.mode + 1) % MODES.length;
            this.updateLabels();
        } else if (button.id == 103) {
            this.allowCheats = !this.allowCheats;
            this.updateLabels();
        } else if (button.id == 101) {
            this.mc.displayGuiScreen(null);
            final String port = this.mc.getIntegratedServer().openSession(MODES[this.mode], this.allowCheats);
            this.mc.ingameGui.getChat().addMessage(port != null ? new ChatMessage("Local game on port " + port) : new ChatMessage("Could not open the local game"));
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, "Open to the local network", this.width / 2, 50, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
