// Stand-in for the host game engine's login success packet (not rebuilt here).
package net;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.util.UUID;

public class LoginSuccessPacket implements PacketCodec {
    private GameProfile profile;

    public LoginSuccessPacket() {
    }

    public LoginSuccessPacket(GameProfile profile) {
        this.profile = profile;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        String id = buffer.readString(36);
        String name = buffer.readString(16);
        this.profile = new GameProfile(id.isEmpty() ? null : UUID.fromString(id), name);
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        UUID id = this.profile.getId();
        buffer.writeString(id == null ? "" : id.toString());
        buffer.writeString(this.profile.getName());
    }

    @Override
    public void handle(Listener4 handler) {
        ((WorldEventListener) handler).handle(this);
    }

    public GameProfile getProfile() {
        return this.profile;
    }
}
