// Stand-in for the host game engine's server list screen (not rebuilt here): it shows the list of servers, joins the
// picked one and opens the direct connect screen.
package net;

import java.io.IOException;

public class Gui extends GuiScreen {
    private final GuiScreen parent;
    private final EntryProvider servers = new EntryProvider();
    private EntryListWidget serverList;
    private ServerInfo2 directServer;
    private final ConnectionManager serverPinger = new ConnectionManager();
    private final ConnectionRegistry lanServers = new ConnectionRegistry();
    private MulticastListener lanDetector;

    public Gui(GuiScreen parent) {
        this.parent = parent;
    }

    public ConnectionManager getServerPinger() {
        return this.serverPinger;
    }

    public void selectEntry(int index) {
        this.serverList.setSelectedIndex(index);
    }

    public void confirmSelection() {
        final int index = this.serverList.getSelectedIndex();
        final ListEntry entry = index < 0 ? null : this.serverList.getEntry(index);
        if (entry instanceof ServerInfo) {
            this.mc.displayGuiScreen(new ConnectingScreen(this, this.mc, ServerInfo.getServerData((ServerInfo) entry)));
        }
    }

    @Override
    public void initGui() {
        this.serverList = new EntryListWidget(this, this.mc, this.width, this.height, 32, this.height - 64, 36);
        this.serverList.setEntries(this.servers);
        if (this.lanDetector == null) {
            try {
                this.lanDetector = new MulticastListener(this.lanServers);
                this.lanDetector.start();
            } catch (IOException e) {
                this.lanDetector = null;
            }
        }
        this.buttonList.add(new Button(1, this.width / 2 - 154, this.height - 52, 100, 20, TranslationHolder.translate("selectServer.select", new Object[0])));
        this.buttonList.add(new Button(4, this.width / 2 - 50, this.height - 52, 100, 20, TranslationHolder.translate("selectServer.direct", new Object[0])));
        this.buttonList.add(new Button(0, this.width / 2 + 54, this.height - 52, 100, 20, TranslationHolder.translate("gui.cancel", new Object[0])));
        this.buttonList.add(new VersionSlider(9, 5, 5, 110, 20));
    }

    @Override
    public void updateScreen() {
        super.updateScreen();
        this.serverPinger.tickConnections();
    }

    @Override
    public void onGuiClosed() {
        super.onGuiClosed();
        this.serverPinger.disconnectClosed();
        if (this.lanDetector != null) {
            this.lanDetector.interrupt();
            this.lanDetector = null;
        }
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        if (button.id == 1) {
            this.confirmSelection();
        } else if (button.id == 4) {
            this.directServer = new ServerInfo2("", "", false);
            this.mc.displayGuiScreen(new EditTextScreen(this, this.directServer));
        } else if (button.id == 0) {
            this.mc.displayGuiScreen(this.parent);
        }
    }

    @Override
    public void confirmClicked(boolean result, int id) {
        if (result && this.directServer != null) {
            this.mc.displayGuiScreen(new ConnectingScreen(this, this.mc, this.directServer));
        } else {
            this.mc.displayGuiScreen(this);
        }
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
