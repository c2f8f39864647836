// Stand-in for the host game engine's server list screen (not rebuilt here): it shows the saved servers and the LAN
// games found, joins the picked one, adds, edits, deletes and refreshes saved servers and opens the direct connect
// screen.
package net;

import java.io.IOException;

public class Gui extends GuiScreen implements ValueListener {
    private final GuiScreen parent;
    private EntryProvider servers;
    private EntryListWidget serverList;
    private ServerInfo2 directServer;
    private ServerInfo2 editedServer;
    private boolean deleting;
    private boolean adding;
    private boolean editing;
    private Button editButton;
    private Button deleteButton;
    private final ConnectionManager serverPinger = new ConnectionManager();
    private final ConnectionManager2 statusPinger = new ConnectionManager2();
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
        final ListEntry entry = index < 0 ? null : this.serverList.getEntry(index);
        this.editButton.enabled = entry instanceof ServerInfo;
        this.deleteButton.enabled = entry instanceof ServerInfo;
    }

    public void confirmSelection() {
        final int index = this.serverList.getSelectedIndex();
        final ListEntry entry = index < 0 ? null : this.serverList.getEntry(index);
        if (entry instanceof ServerInfo) {
            this.mc.displayGuiScreen(new ConnectingScreen(this, this.mc, ServerInfo.getServerData((ServerInfo) entry)));
        } else if (entry instanceof HudOverlay) {
            final StampedName lan = ((HudOverlay) entry).getLabel();
            this.mc.displayGuiScreen(new ConnectingScreen(this, this.mc, new ServerInfo2(lan.getName(), lan.getValue(), true)));
        }
    }

    // reads the saved servers again and pings each anew
    private void refresh() {
        this.servers.load();
        this.serverList.setEntries(this.servers);
        for (int i = 0; i < this.servers.size(); ++i) {
            final ServerInfo entry = (ServerInfo) this.serverList.getEntry(i);
            try {
                this.statusPinger.connect(ServerInfo.getServerData(entry).address, ServerInfo.getStatus(entry));
            } catch (IOException e) {
                ServerInfo.getServerData(entry).ping = -1L;
            }
        }
        this.selectEntry(-1);
    }

    @Override
    public void initGui() {
        if (this.servers == null) {
            this.servers = new EntryProvider(this.mc.workDir);
            this.servers.load();
        }
        this.serverList = new EntryListWidget(this, this.mc, this.width, this.height, 32, this.height - 64, 36);
        this.serverList.setEntries(this.servers);
        // the LAN games found so far stay listed in each new list
        this.serverList.setFooterEntries(this.lanServers.getEntries());
        if (this.lanDetector == null) {
            try {
                this.lanDetector = new MulticastListener(this.lanServers);
                this.lanDetector.start();
            } catch (IOException e) {
                this.lanDetector = null;
            }
        }
        this.editButton = new Button(7, this.width / 2 - 154, this.height - 28, 70, 20, "Edit");
        this.buttonList.add(this.editButton);
        this.deleteButton = new Button(2, this.width / 2 - 74, this.height - 28, 70, 20, "Delete");
        this.buttonList.add(this.deleteButton);
        this.buttonList.add(new Button(8, this.width / 2 + 4, this.height - 28, 70, 20, "Refresh"));
        this.buttonList.add(new Button(3, this.width / 2 + 80, this.height - 28, 75, 20, "Add"));
        this.editButton.enabled = false;
        this.deleteButton.enabled = false;
        this.buttonList.add(new Button(1, this.width / 2 - 154, this.height - 52, 100, 20, "Join"));
        this.buttonList.add(new Button(4, this.width / 2 - 50, this.height - 52, 100, 20, "Direct"));
        this.buttonList.add(new Button(0, this.width / 2 + 54, this.height - 52, 100, 20, "Cancel"));
        this.buttonList.add(new VersionSlider(9, 5, 5, 110, 20));
    }

    @Override
    public void updateScreen() {
        super.updateScreen();
        if (this.lanServers.isRunning()) {
            this.serverList.setFooterEntries(this.lanServers.getEntries());
            this.lanServers.stop();
        }
        this.serverPinger.tickConnections();
        this.statusPinger.tick();
    }

    @Override
    public void onGuiClosed() {
        super.onGuiClosed();
        this.serverPinger.disconnectClosed();
        this.statusPinger.disconnectInactive();
        if (this.lanDetector != null) {
            this.lanDetector.interrupt();
            this.lanDetector = null;
        }
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        if (!button.enabled) {
            return;
        }
        final int index = this.serverList.getSelectedIndex();
        final ListEntry entry = index < 0 ? null : this.serverList.getEntry(index);
        if (button.id == 1) {
            this.confirmSelection();
        } else if (button.id == 4) {
            this.directServer = new ServerInfo2("", "", false);
            this.mc.displayGuiScreen(new EditTextScreen(this, this.directServer));
        } else if (button.id == 2 && entry instanceof ServerInfo) {
            this.deleting = true;
            this.mc.displayGuiScreen(new ConfirmScreen(this, "Delete this server?",
                    ServerInfo.getServerData((ServerInfo) entry).name,
                    "Delete", "Cancel", index));
        } else if (button.id == 3) {
            this.adding = true;
            this.editedServer = new ServerInfo2("Server", "", false);
            this.mc.displayGuiScreen(new ServerEditScreen(this, this.editedServer));
        } else if (button.id == 7 && entry instanceof ServerInfo) {
            final ServerInfo2 server = ServerInfo.getServerData((ServerInfo) entry);
            this.editing = true;
            this.editedServer = new ServerInfo2(server.name, server.address, false);
            this.editedServer.copyFrom(server);
            this.mc.displayGuiScreen(new ServerEditScreen(this, this.editedServer));
        } else if (button.id == 8) {
            this.refresh();
        } else if (button.id == 0) {
            this.mc.displayGuiScreen(this.parent);
        }
    }

    @Override
    public void accept(boolean result, int id) {
        this.confirmClicked(result, id);
    }

    @Override
    public void confirmClicked(boolean result, int id) {
        final int index = this.serverList.getSelectedIndex();
        if (this.deleting) {
            this.deleting = false;
            if (result && index >= 0 && index < this.servers.size()) {
                this.servers.remove(index);
                this.servers.save();
            }
        } else if (this.adding) {
            this.adding = false;
            if (result) {
                this.servers.add(this.editedServer);
                this.servers.save();
            }
        } else if (this.editing) {
            this.editing = false;
            if (result && index >= 0 && index < this.servers.size()) {
                this.servers.get(index).copyFrom(this.editedServer);
                this.servers.save();
            }
        } else if (result && this.directServer != null) {
            this.mc.displayGuiScreen(new ConnectingScreen(this, this.mc, this.directServer));
            return;
        }
        this.mc.displayGuiScreen(this);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.serverList.handleMouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) throws IOException {
        super.mouseReleased(mouseX, mouseY, state);
        this.serverList.handleMouseReleased(mouseX, mouseY, state);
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
