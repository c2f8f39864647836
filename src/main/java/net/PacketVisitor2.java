/*
 * Listener extension that receives ContainerPacket through visit, completing its double dispatch.
 */
package net;

public interface PacketVisitor2 extends Listener4 {
    void visit(ContainerPacket containerPacket);
}
