// Stand-in for the host game engine's server list entry of a saved server (not rebuilt here): a new entry pings its
// server on the server list's ping threads.
package net;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServerInfo {
    private static final ExecutorService PINGERS = Executors.newFixedThreadPool(5, new ThreadFactoryBuilder().setDaemon(true).build());
    private final Gui owner;
    private final ServerInfo2 serverData;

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
}
