// Stand-in for the host game engine's server-side play packet handler of one player (not rebuilt here).
package net;

import java.util.Collections;

public class PlayerConnection implements Listener4 {
    public final Connection2 networkManager;
    private final Server server;
    private final RemotePlayer player;

    public PlayerConnection(Server server, Connection2 networkManager, RemotePlayer player) {
        this.server = server;
        this.networkManager = networkManager;
        this.player = player;
        networkManager.setNetHandler(this);
        player.connection = this;
    }

    public void sendPacket(Packet packet) {
        this.networkManager.sendPacket(packet);
    }

    public void send(Packet packet) {
        this.sendPacket(packet);
    }

    public void teleport(double x, double y, double z, float yaw, float pitch) {
        this.sendPacket(new PacketPlayerPosLook(x, y, z, yaw, pitch, Collections.emptySet()));
    }

    public void disconnect(String reason) {
        ResourceName message = new ResourceName(reason);
        this.networkManager.sendPacket(new Holder(message), new PacketFutureListener(this, message));
        this.networkManager.disableAutoRead();
    }

    public void kick(String reason) {
        this.disconnect(reason);
    }

    public Connection2 getChannel() {
        return this.networkManager;
    }

    @Override
    public void handle(Element reason) {
    }
}
