// Stand-in for the host game engine's trade handler (not rebuilt here).
package net;

public class TradeHandler {

    public ChatComponent2 getDisplayName() {
        return null;
    }

    public TradeOfferList getOffers(RemotePlayer value) {
        return null;
    }

    public void onEvent(TargetSettings value) {
    }
}
