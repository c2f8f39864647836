package net;

import java.io.IOException;

public class PacketPayload implements PacketCodec {
    private int type;
    private String value;

    public PacketPayload() {
    }

    public PacketPayload(int type, Setting setting) {
        boolean active = Flags.isActive();

        try {
            if (!active) {
                this.type = type;
                if (setting == null) {
                    this.value = "";
                    return;
                }
            }
        } catch (WrappedReportException e) {
            throw unwrap(e);
        }

        this.value = setting.getName();
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.type = buffer.readByte();
        this.value = buffer.readString(16);
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeByte(this.type);
        buffer.writeString(this.value);
    }

    public void accept(PacketVisitor visitor) {
        visitor.handlePacketPayload(this);
    }

    public int getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public void handle(Listener4 listener) {
        this.accept((PacketVisitor) listener);
    }

    private static WrappedReportException unwrap(WrappedReportException e) {
        return e;
    }
}
