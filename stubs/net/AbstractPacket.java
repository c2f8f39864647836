// Stand-in for the host game engine's player on-ground/move packet, the base of the position and look packets (not
// rebuilt here); it keeps the guard that the serverbound packets read (set: callers take their real path).
package net;

import java.io.IOException;

public class AbstractPacket implements PacketCodec {
    private static Entity2[] flags = new Entity2[0];
    protected double x;
    protected double y;
    protected double z;
    protected float yaw;
    protected float pitch;
    protected boolean onGround;
    protected boolean moving;
    protected boolean rotating;

    public AbstractPacket() {
    }

    public AbstractPacket(boolean onGround) {
        this.onGround = onGround;
    }

    public static Entity2[] getFlags() {
        return flags;
    }

    public static Entity2[] getMarker() {
        return flags;
    }

    public static void setMarker(Entity2[] value) {
        flags = value;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.onGround = buffer.readUnsignedByte() != 0;
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeByte(this.onGround ? 1 : 0);
    }

    @Override
    public void handle(Listener4 handler) {
        ((Visitor2) handler).visit(this);
    }

    public boolean isPositioned() {
        return this.moving;
    }

    public boolean isValid() {
        return this.rotating;
    }
}
