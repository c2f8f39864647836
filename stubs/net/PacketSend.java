// Stand-in for the host game engine's player position packet (not rebuilt here).
package net;

import java.io.IOException;

public class PacketSend extends AbstractPacket {
    public PacketSend() {
        this.moving = true;
    }

    public PacketSend(double x, double y, double z, boolean onGround) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.onGround = onGround;
        this.moving = true;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.x = buffer.readDouble();
        this.y = buffer.readDouble();
        this.z = buffer.readDouble();
        super.readFrom(buffer);
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeDouble(this.x);
        buffer.writeDouble(this.y);
        buffer.writeDouble(this.z);
        super.writeTo(buffer);
    }
}
