/*
 * Holds a channel id and three motion components scaled to integers, and moves them to and from a
 * PacketBuffer as a var-int id followed by three shorts. The entity constructor takes the id and
 * motionX, motionY and motionZ from an Entity2. handle passes the packet to the listener as a
 * PacketVisitor, which receives it through visit.
 */
package net;

import java.io.IOException;

public class AudioSettings implements PacketCodec
{
    private int channelId;
    private int attackSamples;
    private int releaseSamples;
    private int holdSamples;
    
    /**
     * The no-argument form leaves every field at zero until readFrom fills them.
     */
    public AudioSettings() {
        super();
    }
    
    public AudioSettings(final Entity2 entity2) {
        this(entity2.getId(), entity2.motionX, entity2.motionY, entity2.motionZ);
    }
    
    public AudioSettings(int channelId, double n, double n2, double n3) {
        super();
        final boolean e = Flags.isDisabled();
        this.channelId = channelId;
        if (e) {
            // Clamp each component to [-3.9, 3.9]
            if (n < -3.9) {
                n = -3.9;
            }
            if (n2 < -3.9) {
                n2 = -3.9;
            }
            if (n3 < -3.9) {
                n3 = -3.9;
            }
            if (n > 3.9) {
                n = 3.9;
            }
            if (n2 > 3.9) {
                n2 = 3.9;
            }
            if (n3 > 3.9) {
                n3 = 3.9;
            }
        }
        else if (!(n <= -3.9)) {
            n3 = 3.9;
        }
        // Each component is multiplied by 8000 and truncated toward zero, so the clamp limit 3.9
        // becomes 31200, which fits the signed 16-bit range that writeTo sends as a short.
        this.attackSamples = (int)(n * 8000.0);
        this.releaseSamples = (int)(n2 * 8000.0);
        this.holdSamples = (int)(n3 * 8000.0);
    }
    
    @Override
    public void readFrom(final PacketBuffer packetBuffer) throws IOException {
        // Fields are read in the same order writeTo writes them, so changing one side without the
        // other shifts every later field.
        this.channelId = packetBuffer.readVarInt();
        this.attackSamples = packetBuffer.readShort();
        this.releaseSamples = packetBuffer.readShort();
        this.holdSamples = packetBuffer.readShort();
    }
    
    @Override
    public void writeTo(final PacketBuffer packetBuffer) throws IOException {
        packetBuffer.writeVarInt(this.channelId);
        packetBuffer.writeShort(this.attackSamples);
        packetBuffer.writeShort(this.releaseSamples);
        packetBuffer.writeShort(this.holdSamples);
    }
    
    public void accept(final PacketVisitor packetVisitor) {
        packetVisitor.visit(this);
    }
    
    @Override
    public void handle(final Listener4 listener4) {
        // The cast throws ClassCastException if the listener does not also implement
        // PacketVisitor.
        this.accept((PacketVisitor) listener4);
    }
    
    public int getChannelId() {
        return this.channelId;
    }
    
    public int getAttackSamples() {
        return this.attackSamples;
    }
    
    public int getReleaseSamples() {
        return this.releaseSamples;
    }
    
    public int getHoldSamples() {
        return this.holdSamples;
    }
    
    public void setAttackSamples(final int attackSamples) {
        this.attackSamples = attackSamples;
    }
    
    public void setReleaseSamples(final int releaseSamples) {
        this.releaseSamples = releaseSamples;
    }
    
    public void setHoldSamples(final int holdSamples) {
        this.holdSamples = holdSamples;
    }
}
