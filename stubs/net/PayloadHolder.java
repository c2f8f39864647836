// Stand-in for the host game engine's login disconnect packet (not rebuilt here).
package net;

import java.io.IOException;

public class PayloadHolder implements PacketCodec {
    private Element reason;

    public PayloadHolder() {
    }

    public PayloadHolder(Element reason) {
        this.reason = reason;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.reason = buffer.readElement();
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeElement(this.reason);
    }

    @Override
    public void handle(Listener4 handler) {
        ((WorldEventListener) handler).handle(this);
    }

    public Element getReason() {
        return this.reason;
    }
}
