// Stand-in for the host game engine's player look packet (not rebuilt here).
package net;

import java.io.IOException;

public class PacketRotation extends AbstractPacket {
    public PacketRotation() {
        this.rotating = true;
    }

    public PacketRotation(float yaw, float pitch, boolean onGround) {
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
        this.rotating = true;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.yaw = buffer.readFloat();
        this.pitch = buffer.readFloat();
        super.readFrom(buffer);
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeFloat(this.yaw);
        buffer.writeFloat(this.pitch);
        super.writeTo(buffer);
    }
}
