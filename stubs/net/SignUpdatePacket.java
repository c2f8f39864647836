// Stand-in for the host game engine's sign update packet (not rebuilt here): a sign's position and its four lines,
// handed to the server's play handler.
package net;

import java.io.IOException;

public class SignUpdatePacket implements PacketCodec {
    private BlockPos pos;
    private Element[] lines;

    public SignUpdatePacket() {
    }

    public SignUpdatePacket(BlockPos pos, Element[] lines) {
        this.pos = pos;
        this.lines = lines;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.pos = buffer.readBlockPos();
        this.lines = new Element[4];
        for (int i = 0; i < 4; ++i) {
            this.lines[i] = buffer.readElement();
        }
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeBlockPos(this.pos);
        for (int i = 0; i < 4; ++i) {
            buffer.writeElement(this.lines[i]);
        }
    }

    @Override
    public void handle(Listener4 handler) {
        ((Visitor2) handler).visit(this);
    }

    public BlockPos getPos() {
        return this.pos;
    }

    public Element[] getLines() {
        return this.lines;
    }
}
