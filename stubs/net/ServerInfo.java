// Stand-in for the host game engine's server list entry of a saved server (not rebuilt here).
package net;

public class ServerInfo {
    private final Gui owner;
    private final ServerInfo2 serverData;

    public ServerInfo(Gui owner, ServerInfo2 serverData) {
        this.owner = owner;
        this.serverData = serverData;
    }

    public static Gui getOwner(ServerInfo entry) {
        return entry.owner;
    }

    public static ServerInfo2 getServerData(ServerInfo entry) {
        return entry.serverData;
    }
}
