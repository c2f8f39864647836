// Stand-in for the host game engine's login encryption response packet (not rebuilt here).
package net;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.SecretKey;

public class KeyResponsePacket implements PacketCodec {
    private byte[] secretKey = new byte[0];
    private byte[] verifyToken = new byte[0];

    public KeyResponsePacket() {
    }

    // the shared key and the server's token, each encrypted with the server's public key
    public KeyResponsePacket(SecretKey secretKey, PublicKey publicKey, byte[] verifyToken) {
        this.secretKey = CryptoUtils.encrypt(publicKey, secretKey.getEncoded());
        this.verifyToken = CryptoUtils.encrypt(publicKey, verifyToken);
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.secretKey = buffer.readByteArray();
        this.verifyToken = buffer.readByteArray();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeByteArray(this.secretKey);
        buffer.writeByteArray(this.verifyToken);
    }

    @Override
    public void handle(Listener4 handler) {
        ((Tickable) handler).handleKeyResponse(this);
    }

    public SecretKey getSecretKey(PrivateKey key) {
        return CryptoUtils.decryptSharedKey(key, this.secretKey);
    }

    public byte[] getVerifyToken(PrivateKey key) {
        return CryptoUtils.decrypt(key, this.verifyToken);
    }
}
