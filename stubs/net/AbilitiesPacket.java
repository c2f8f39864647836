// Stand-in for the host game engine's player abilities packet, sent both ways (not rebuilt here): the server's play handler gets it.
package net;

import java.io.IOException;

public class AbilitiesPacket implements PacketCodec {
    private Object abilities;

    public AbilitiesPacket() {
    }

    public AbilitiesPacket(Object abilities) {
        this.abilities = abilities;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
    }

    @Override
    public void handle(Listener4 handler) {
        if (handler instanceof Visitor2) {
            ((Visitor2) handler).visit(this);
        }
    }
}
