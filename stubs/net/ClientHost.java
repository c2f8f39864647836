// Stand-in for the host game engine's client-side play connection handler: the player's profile, the packets sent
// through the network connection, and the bus that resource-pack load events are posted on.
package net;

import com.mojang.authlib.GameProfile;

public class ClientHost {
    public final com.google.common.eventbus.EventBus loadEvents = new com.google.common.eventbus.EventBus();
    private final Connection2 network;
    private final GameProfile profile;

    public ClientHost(final Connection2 network, final GameProfile profile) {
        this.network = network;
        this.profile = profile;
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    public void sendPacket(final Packet packet) {
        this.network.sendPacket(packet);
    }

    public void send(final Packet packet) {
        this.network.send(packet);
    }

    public static boolean isRunning() {
        return true;
    }

    public static boolean isSilent() {
        return false;
    }
}
