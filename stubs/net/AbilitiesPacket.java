// Stand-in for the host game engine's player abilities packet, sent both ways (not rebuilt here): the abilities' four
// flags in one byte (invulnerable, flying, may fly, creative), then the fly and walk speeds; the server's play handler gets it.
package net;

import java.io.IOException;

public class AbilitiesPacket implements PacketCodec {
    private TuningConfig abilities;

    public AbilitiesPacket() {
    }

    public AbilitiesPacket(TuningConfig abilities) {
        this.abilities = abilities;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        final int flags = buffer.readByte();
        this.abilities = new TuningConfig();
        this.abilities.sortAscending = (flags & 1) != 0;
        this.abilities.cacheEnabled = (flags & 2) != 0;
        this.abilities.visible = (flags & 4) != 0;
        this.abilities.reversed = (flags & 8) != 0;
        this.abilities.setScale(buffer.readFloat());
        this.abilities.setThreshold(buffer.readFloat());
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeByte((this.abilities.sortAscending ? 1 : 0) | (this.abilities.cacheEnabled ? 2 : 0) | (this.abilities.visible ? 4 : 0) | (this.abilities.reversed ? 8 : 0));
        buffer.writeFloat(this.abilities.getScale());
        buffer.writeFloat(this.abilities.getThreshold());
    }

    @Override
    public void handle(Listener4 handler) {
        if (handler instanceof Visitor2) {
            ((Visitor2) handler).visit(this);
        }
    }
}
