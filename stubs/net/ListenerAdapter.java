// Stand-in for the host game engine's in-memory handshake handler of the integrated server (not rebuilt here).
package net;

public class ListenerAdapter implements PacketVisitor2 {
    private final Server server;
    private final Connection2 connection;

    public ListenerAdapter(Server server, Connection2 connection) {
        this.server = server;
        this.connection = connection;
    }

    @Override
    public void visit(ContainerPacket packet) {
        this.connection.setConnectionState(packet.getPayload());
        this.connection.setNetHandler(new LoginHandler2(this.server, this.connection));
    }

    @Override
    public void handle(Element reason) {
    }
}
