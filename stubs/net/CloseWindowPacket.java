// Stand-in for the host game engine's close window packet (not rebuilt here).
package net;

import java.io.IOException;

public class CloseWindowPacket implements PacketCodec {
    private int windowId;

    public CloseWindowPacket() {
    }

    public CloseWindowPacket(int windowId) {
        this.windowId = windowId;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.windowId = buffer.readUnsignedByte();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeByte(this.windowId);
    }

    @Override
    public void handle(Listener4 handler) {
        ((Visitor2) handler).visit(this);
    }
}
