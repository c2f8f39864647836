// Stand-in for the host game engine's player position and look packet (not rebuilt here).
package net;

import java.io.IOException;

public class PositionRotationPacket extends AbstractPacket {
    public PositionRotationPacket() {
        this.moving = true;
        this.rotating = true;
    }

    public PositionRotationPacket(double x, double y, double z, float yaw, float pitch, boolean onGround) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
        this.moving = true;
        this.rotating = true;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.x = buffer.readDouble();
        this.y = buffer.readDouble();
        this.z = buffer.readDouble();
        this.yaw = buffer.readFloat();
        this.pitch = buffer.readFloat();
        super.readFrom(buffer);
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeDouble(this.x);
        buffer.writeDouble(this.y);
        buffer.writeDouble(this.z);
        buffer.writeFloat(this.yaw);
        buffer.writeFloat(this.pitch);
        super.writeTo(buffer);
    }
}
