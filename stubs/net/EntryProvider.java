// Stand-in for the host game engine's saved list of servers (not rebuilt here).
package net;

import java.util.ArrayList;
import java.util.List;

public class EntryProvider {
    private final List<ServerInfo2> servers = new ArrayList<ServerInfo2>();

    public int size() {
        return this.servers.size();
    }

    public ServerInfo2 get(int index) {
        return this.servers.get(index);
    }
}
