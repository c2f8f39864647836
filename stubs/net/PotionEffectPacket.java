// Stand-in for the host game engine's entity effect packet (not rebuilt here).
package net;

import java.io.IOException;

public class PotionEffectPacket implements PacketCodec {
    private int entityId;
    private int effectId;
    private int duration;

    public PotionEffectPacket() {
    }

    public PotionEffectPacket(int entityId, PotionEffect effect) {
        this.entityId = entityId;
        this.effectId = effect.getPotionId();
        this.duration = effect.getDuration();
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readInt();
        this.effectId = buffer.readInt();
        this.duration = buffer.readInt();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeInt(this.entityId);
        buffer.writeInt(this.effectId);
        buffer.writeInt(this.duration);
    }

    @Override
    public void handle(Listener4 handler) {
    }
}
