/*
 * Adds handlers for request and ping packets to Listener4.
 */
package net;

public interface Listener2 extends Listener4 {

    void onRequestPacket(RequestPacket pkt);

    void onPingPacket(PingPacket pkt);

}
