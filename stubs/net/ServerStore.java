// Stand-in for the host game engine's saved server list (not rebuilt here): saving one entry back writes it over the
// saved entry with its name and address.
package net;

public class ServerStore {
    public static void saveSingle(ServerInfo2 server) {
        final EntryProvider servers = new EntryProvider(Minecraft2.getMinecraft().workDir);
        servers.load();
        for (int i = 0; i < servers.size(); ++i) {
            final ServerInfo2 saved = servers.get(i);
            if (saved.name.equals(server.name) && saved.address.equals(server.address)) {
                servers.set(i, server);
                break;
            }
        }
        servers.save();
    }
}
