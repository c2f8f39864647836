// Stand-in for the host game engine's client status packet handler (not rebuilt here).
package net;

public interface ConnectionListener extends Listener4 {
    void visit(GsonBackedPayload packet);

    void handleLongPacket(LongPacket packet);
}
