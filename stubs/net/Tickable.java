// Stand-in for the host game engine's server-side login packet handler interface (not rebuilt here).
package net;

public interface Tickable extends Listener4 {
    void handleHello(LoginStartPacket packet);

    void handleKeyResponse(KeyResponsePacket packet);
}
