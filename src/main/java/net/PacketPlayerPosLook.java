/*
 * Carries a position and look rotation as a network packet. readFrom and writeTo move three
 * doubles, two floats and a one-byte flag mask in the same order, and handle passes the packet on
 * to a visitor listener. The yaw and pitch setters let a decoded packet's rotation be changed
 * before it is used or re-sent.
 */
package net;

import java.io.IOException;
import java.util.Set;

public class PacketPlayerPosLook implements PacketCodec {
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private int mode;
    private Set flags;

    public PacketPlayerPosLook() {
    }

    public PacketPlayerPosLook(double x, double y, double z, float yaw, float pitch, Set flags) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.flags = flags;
    }

    @Override
    public void readFrom(PacketBuffer buf) throws IOException {
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.yaw = buf.readFloat();
        this.pitch = buf.readFloat();
        // The unsigned byte becomes a flag set through PositionFlags, and writeTo turns it back
        // with toMask, so both sides must share one bit layout.
        this.flags = PositionFlags.fromMask(buf.readUnsignedByte());
    }

    @Override
    public void writeTo(PacketBuffer buf) throws IOException {
        // The buffer has no field tags, so this order must match readFrom exactly or every later
        // field is misread.
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
        buf.writeFloat(this.yaw);
        buf.writeFloat(this.pitch);
        buf.writeByte(PositionFlags.toMask(this.flags));
    }

    public void accept(PacketVisitor visitor) {
        visitor.accept(this);
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public float getYaw() {
        return this.yaw;
    }

    public float getPitch() {
        return this.pitch;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public int getMode() {
        return this.mode;
    }

    public Set getFlags() {
        return this.flags;
    }

    @Override
    public void handle(Listener4 listener) {
        // The listener must also implement PacketVisitor, or the cast throws ClassCastException.
        this.accept((PacketVisitor) listener);
    }
}
