package net;

public interface Listener2 extends Listener4 {

    void onRequest(RequestPacket pkt);

    void onPing(PingPacket pkt);

}
