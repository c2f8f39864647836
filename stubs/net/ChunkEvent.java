// Stand-in for the host game engine's encryption request packet of the login phase: the server id, the server's public
// key and the token that the client sends back encrypted.
package net;

import java.io.IOException;
import java.security.PublicKey;

public class ChunkEvent implements PacketCodec {
    private String serverId;
    private PublicKey publicKey;
    private byte[] verifyToken;

    public ChunkEvent() {
    }

    public ChunkEvent(final String serverId, final PublicKey publicKey, final byte[] verifyToken) {
        this.serverId = serverId;
        this.publicKey = publicKey;
        this.verifyToken = verifyToken;
    }

    @Override
    public void readFrom(final PacketBuffer buffer) throws IOException {
        this.serverId = buffer.readString(20);
        this.publicKey = CryptoUtils.decodePublicKey(buffer.readByteArray());
        this.verifyToken = buffer.readByteArray();
    }

    @Override
    public void writeTo(final PacketBuffer buffer) throws IOException {
        buffer.writeString(this.serverId);
        buffer.writeByteArray(this.publicKey.getEncoded());
        buffer.writeByteArray(this.verifyToken);
    }

    public PublicKey getPublicKey() {
        return this.publicKey;
    }

    public byte[] getVerifyToken() {
        return this.verifyToken;
    }

    @Override
    public void handle(final Listener4 handler) {
        ((WorldEventListener) handler).handle(this);
    }
}
