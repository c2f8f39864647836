// Stand-in for the host game engine's resource pack send packet (not rebuilt here): its address and hash, handed to the
// client's play handler.
package net;

import java.io.IOException;

public class ResourcePackPacket implements PacketCodec {
    private String url;
    private String hash;

    public ResourcePackPacket() {
    }

    public ResourcePackPacket(String url, String hash) {
        this.url = url;
        this.hash = hash;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.url = buffer.readString(32767);
        this.hash = buffer.readString(32767);
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeString(this.url);
        buffer.writeString(this.hash);
    }

    public String getUrl() {
        return this.url;
    }

    public String getHash() {
        return this.hash;
    }

    @Override
    public void handle(Listener4 handler) {
        ((PacketVisitor) handler).handleResourcePack(this);
    }
}
