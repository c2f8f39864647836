// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class TradeOfferList {

    public void write(PacketBuffer value) {
    }
}
