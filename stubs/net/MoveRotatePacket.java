// Stand-in for the host game engine's entity relative move and look packet (not rebuilt here): the entity packet with
// the move (as its siblings ExtendedData) and the turn (as SettingsPacket).
package net;

import java.io.IOException;

public class MoveRotatePacket extends Flags {
    public MoveRotatePacket() {
        this.flagB = true;
    }

    public MoveRotatePacket(int entityId, byte dx, byte dy, byte dz, byte yaw, byte pitch, boolean onGround) {
        super(entityId);
        this.first = dx;
        this.second = dy;
        this.third = dz;
        this.fourth = yaw;
        this.fifth = pitch;
        this.flagA = onGround;
        this.flagB = true;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        super.readFrom(buffer);
        this.first = buffer.readByte();
        this.second = buffer.readByte();
        this.third = buffer.readByte();
        this.fourth = buffer.readByte();
        this.fifth = buffer.readByte();
        this.flagA = buffer.readBoolean();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        super.writeTo(buffer);
        buffer.writeByte(this.first);
        buffer.writeByte(this.second);
        buffer.writeByte(this.third);
        buffer.writeByte(this.fourth);
        buffer.writeByte(this.fifth);
        buffer.writeBoolean(this.flagA);
    }
}
