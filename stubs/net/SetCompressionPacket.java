// Stand-in for the host game engine's play-state set compression packet (not rebuilt here): the threshold, a var-int.
package net;

import java.io.IOException;

public class SetCompressionPacket implements PacketCodec {
    private int threshold;

    public SetCompressionPacket() {
    }

    public SetCompressionPacket(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.threshold = buffer.readVarInt();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.threshold);
    }

    @Override
    public void handle(Listener4 handler) {
        ((PacketVisitor) handler).handleSetCompression(this);
    }

    public int getThreshold() {
        return this.threshold;
    }
}
