package net;

import java.io.IOException;

public class LongPacket implements Packet {
    private long value;
    private static String serverName;

    static {
        if (getServerName() == null) {
            setServerName("");
        }
    }



    public LongPacket() {}

    public LongPacket(long value) {
        this.value = value;
    }
    @Override
    public void readFrom(PacketBuffer in) throws IOException {
        value = in.readLong();
    }

    @Override
    public void writeTo(PacketBuffer out) throws IOException {
        out.writeLong(this.value);
    }

    public void visit(ConnectionListener handler) {
        handler.handleLongPacket(this);
    }

    @Override
    public void handle(Listener4 packet3) {
        visit((ConnectionListener) packet3);
    }

    public static void setServerName(String serverName) {
        LongPacket.serverName = serverName;
    }

    public static String getServerName() {
        return serverName;
    }

}
