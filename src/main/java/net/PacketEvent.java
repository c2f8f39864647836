package net;

/**
 * Posted when the client's connection sends or receives a packet; cancelling it drops the packet.
 */
public class PacketEvent extends AbstractComponent {
    private Packet packet;

    public PacketEvent(Packet packet) {
        this.packet = packet;
    }

    public Packet getPacket() {
        return this.packet;
    }

    public Packet getPayload() {
        return this.packet;
    }

    public void setPacket(Packet packet) {
        this.packet = packet;
    }
}
