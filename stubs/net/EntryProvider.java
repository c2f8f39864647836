// Stand-in for the host game engine's saved list of servers (not rebuilt here): the servers kept as tags in the
// game folder's servers.dat, read and written through the project's TreeSerializer.
package net;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntryProvider {
    private static final Logger LOGGER = LogManager.getLogger();
    private final File file;
    private final List<ServerInfo2> servers = new ArrayList<ServerInfo2>();

    public EntryProvider(File gameDir) {
        this.file = new File(gameDir, "servers.dat");
    }

    public void load() {
        this.servers.clear();
        try {
            final CompoundTag root = TreeSerializer.loadFromFile(this.file);
            if (root == null) {
                return;
            }
            final ListTag list = root.getList("servers", 10);
            for (int i = 0; i < list.size(); ++i) {
                this.servers.add(ServerInfo2.fromNbt(list.getCompound(i)));
            }
        } catch (IOException e) {
            LOGGER.error("Couldn't load server list", e);
        }
    }

    public void save() {
        final ListTag list = new ListTag();
        for (final ServerInfo2 server : this.servers) {
            list.add(server.toNbt());
        }
        final CompoundTag root = new CompoundTag();
        root.put("servers", list);
        try {
            TreeSerializer.saveToFile(root, this.file);
        } catch (IOException e) {
            LOGGER.error("Couldn't save server list", e);
        }
    }

    public int size() {
        return this.servers.size();
    }

    public ServerInfo2 get(int index) {
        return this.servers.get(index);
    }

    public void add(ServerInfo2 server) {
        this.servers.add(server);
    }

    public void remove(int index) {
        this.servers.remove(index);
    }

    public void set(int index, ServerInfo2 server) {
        this.servers.set(index, server);
    }
}
