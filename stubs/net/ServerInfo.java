// Stand-in for the host game engine's server list entry of a saved server (not rebuilt here): a new entry pings its
// server on the server list's ping threads, draws what the pings brought and hands clicks to the server list.
package net;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServerInfo implements ListEntry {
    private static final ExecutorService PINGERS = Executors.newFixedThreadPool(5, new ThreadFactoryBuilder().setDaemon(true).build());
    private final Gui owner;
    private final ServerInfo2 serverData;
    private final StatusSnapshot status = new StatusSnapshot();
    private long lastClickTime;

    public ServerInfo(Gui owner, ServerInfo2 serverData) {
        this.owner = owner;
        this.serverData = serverData;
        PINGERS.submit(new ServerPingRunnable(this));
    }

    public static Gui getOwner(ServerInfo entry) {
        return entry.owner;
    }

    public static ServerInfo2 getServerData(ServerInfo entry) {
        return entry.serverData;
    }

    public static StatusSnapshot getStatus(ServerInfo entry) {
        return entry.status;
    }

    @Override
    public void render(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean selected) {
        final FontRenderer font = Minecraft2.getMinecraft().fontRenderer;
        font.drawString(this.serverData.name, (float) (x + 35), (float) (y + 1), 16777215);
        if (this.serverData.description != null) {
            font.drawString(this.serverData.description, (float) (x + 35), (float) (y + 12), 8421504);
        }
        if (this.serverData.playerCount != null) {
            font.drawString(this.serverData.playerCount, (float) (x + listWidth - font.getStringWidth(this.serverData.playerCount) - 5), (float) (y + 1), 8421504);
        }
        if (selected && !this.status.label.isEmpty()) {
            font.drawString(this.status.label, (float) (x + 35), (float) (y + 23), 8421504);
        }
    }

    @Override
    public boolean mouseClicked(int slotIndex, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
        this.owner.selectEntry(slotIndex);
        if (Minecraft2.getSystemTime() - this.lastClickTime < 250L) {
            this.owner.confirmSelection();
        }
        this.lastClickTime = Minecraft2.getSystemTime();
        return false;
    }

    @Override
    public void mouseReleased(int slotIndex, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
    }

    @Override
    public void mouseMoved(int slotIndex, int x, int y) {
    }
}
