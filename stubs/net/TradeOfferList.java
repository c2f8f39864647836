// Stand-in for the host game engine's trade offer list (not rebuilt here).
package net;

public class TradeOfferList {

    public void write(PacketBuffer value) {
    }
}
