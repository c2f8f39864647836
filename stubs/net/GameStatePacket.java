// Stand-in for the host game engine's game state change packet (not rebuilt here): handed to the client's play handler.
package net;

import java.io.IOException;

public class GameStatePacket implements PacketCodec {
    private int state;
    private float value;

    public GameStatePacket() {
    }

    public GameStatePacket(int state, float value) {
        this.state = state;
        this.value = value;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.state = buffer.readUnsignedByte();
        this.value = buffer.readFloat();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeByte(this.state);
        buffer.writeFloat(this.value);
    }

    public int getState() {
        return this.state;
    }

    public float getValue() {
        return this.value;
    }

    @Override
    public void handle(Listener4 handler) {
        ((PacketVisitor) handler).handleGameState(this);
    }
}
