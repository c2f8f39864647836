/*
 * Carries a window id, a block position, a count and a flag, reading them from and writing them to
 * a PacketBuffer, and routes itself to a visitor's handler. readFrom and writeTo use the same
 * order: int, block position, int, boolean.
 */
package net;

import java.io.IOException;

public class DataPacket implements PacketCodec {
    private int windowId;
    private BlockPos payload;
    private int count;
    private boolean enabled;

    /**
     * Leaves every field at its default until readFrom fills it.
     */
    public DataPacket() {
    }

    public DataPacket(int windowId, BlockPos payload, int count, boolean enabled) {
        this.windowId = windowId;
        this.payload = payload;
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        // Reads must follow writeTo's order exactly, or each later field is misread.
        this.windowId = buffer.readInt();
        this.payload = buffer.readBlockPos();
        this.count = buffer.readInt();
        this.enabled = buffer.readBoolean();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeInt(this.windowId);
        buffer.writeBlockPos(this.payload);
        buffer.writeInt(this.count);
        buffer.writeBoolean(this.enabled);
    }

    public void accept(PacketVisitor visitor) {
        visitor.handleDataPacket(this);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getWindowId() {
        return this.windowId;
    }

    public int getCount() {
        return this.count;
    }

    public BlockPos getPayload() {
        return this.payload;
    }

    @Override
    public void handle(Listener4 listener4) {
        // Throws ClassCastException when the listener is not also a PacketVisitor.
        accept((PacketVisitor) listener4);
    }
}
