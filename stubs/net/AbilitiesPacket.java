// Stand-in for the host game engine's player abilities packet, sent both ways (not rebuilt here): the abilities' four
// flags in one byte (invulnerable, flying, may fly, creative), then the fly and walk speeds; the server's play handler gets it.
package net;

import java.io.IOException;

public class AbilitiesPacket implements PacketCodec {
    private PlayerAbilities abilities;

    public AbilitiesPacket() {
    }

    public AbilitiesPacket(PlayerAbilities abilities) {
        this.abilities = abilities;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        final int flags = buffer.readByte();
        this.abilities = new PlayerAbilities();
        this.abilities.invulnerable = (flags & 1) != 0;
        this.abilities.flying = (flags & 2) != 0;
        this.abilities.allowFlying = (flags & 4) != 0;
        this.abilities.creativeMode = (flags & 8) != 0;
        this.abilities.setFlySpeed(buffer.readFloat());
        this.abilities.setWalkSpeed(buffer.readFloat());
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeByte((this.abilities.invulnerable ? 1 : 0) | (this.abilities.flying ? 2 : 0) | (this.abilities.allowFlying ? 4 : 0) | (this.abilities.creativeMode ? 8 : 0));
        buffer.writeFloat(this.abilities.getFlySpeed());
        buffer.writeFloat(this.abilities.getWalkSpeed());
    }

    @Override
    public void handle(Listener4 handler) {
        if (handler instanceof Visitor2) {
            ((Visitor2) handler).visit(this);
        }
    }
}
