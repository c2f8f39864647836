// Stand-in for the host game engine's server list screen (not rebuilt here): it shows the list of servers.
package net;

import java.io.IOException;

public class Gui extends GuiScreen {
    private final GuiScreen parent;
    private EntryListWidget serverList;

    public Gui(GuiScreen parent) {
        this.parent = parent;
    }

    public void selectEntry(int index) {
    }

    public void confirmSelection() {
    }

    @Override
    public void initGui() {
        this.serverList = new EntryListWidget(this, this.mc, this.width, this.height, 32, this.height - 64, 36);
    }

    @Override
    public void handleMouseInput() throws IOException {
        super.handleMouseInput();
        this.serverList.handleMouseInput();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.serverList.drawScreen(mouseX, mouseY, partialTicks);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
