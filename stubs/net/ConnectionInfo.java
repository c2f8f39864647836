// Stand-in for the host game engine's client play packet handler (not rebuilt here); it keeps the guard that the ping,
// LAN and resource-pack code read (clear: callers take their real path).
package net;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;

public class ConnectionInfo implements Listener4 {
    private static boolean flag;
    public Minecraft2 minecraft;
    public final Connection2 connection;
    private final Map<UUID, PlayerEntry> playerEntries = Maps.newHashMap();

    public ConnectionInfo(Minecraft2 minecraft, Connection2 connection) {
        this.minecraft = minecraft;
        this.connection = connection;
    }

    public static boolean isConnected() {
        return !flag;
    }

    public static boolean isFlagSet() {
        return flag;
    }

    public static boolean getFlag() {
        return flag;
    }

    public Collection<PlayerEntry> getPlayerEntries() {
        return this.playerEntries.values();
    }

    public Connection2 getHandler() {
        return this.connection;
    }

    public void sendPacket(Packet packet) {
        this.connection.sendPacket(packet);
    }

    public Connection2 getNetworkManager() {
        return this.connection;
    }

    public PlayerEntry getPlayerEntry(UUID uuid) {
        return this.playerEntries.get(uuid);
    }

    public Collection<PlayerEntry> getPlayers() {
        return this.playerEntries.values();
    }

    public PlayerEntry find(String name) {
        for (PlayerEntry entry : this.playerEntries.values()) {
            if (entry.getProfile().getName().equals(name)) {
                return entry;
            }
        }
        return null;
    }

    public void clear() {
        this.playerEntries.clear();
    }

    @Override
    public void handle(Element reason) {
    }
}
