/*
 * Answers status traffic on one connection: the first ping gets the server info wrapped in a
 * GsonBackedPayload, and a request's value is echoed back in a LongPacket before the connection is
 * closed with a fixed message.
 */
package net;

public class CloseHandler implements Listener2 {

    private final Server session;
    private final Connection2 output;
    private boolean closed;

    private static final Element closeMessage = new ResourceName("".intern());
    
    public CloseHandler(Server session, Connection2 output) {
        this.session = session;
        this.output = output;
    }

    @Override
    public void onPingPacket(PingPacket packet) {
        // Only the first request is answered; any later one closes the connection
        if(closed) {
            output.disconnect(closeMessage);
            return;
        }
        // The flag is set before sending, so any later ping takes the disconnect branch.
        closed = true;
        output.send(new GsonBackedPayload(session.getServerInfo()));
    }

    @Override
    public void onRequestPacket(RequestPacket packet) {
        output.send(new LongPacket(packet.getValue()));
        output.disconnect(closeMessage);
    }

    @Override
    public void handle(Element input) {}

}
