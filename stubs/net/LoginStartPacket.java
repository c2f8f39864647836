// Stand-in for the host game engine's login start packet (not rebuilt here).
package net;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.util.UUID;

public class LoginStartPacket implements PacketCodec {
    private GameProfile profile;

    public LoginStartPacket() {
    }

    public LoginStartPacket(GameProfile profile) {
        this.profile = profile;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.profile = new GameProfile((UUID) null, buffer.readString(16));
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeString(this.profile.getName());
    }

    @Override
    public void handle(Listener4 handler) {
        ((Tickable) handler).handleHello(this);
    }

    public GameProfile getProfile() {
        return this.profile;
    }
}
