// Stand-in for the host game engine's kinds of fish (not rebuilt here), numbered in order.
package net;

public enum FishType {
    COD,
    SALMON,
    CLOWNFISH,
    PUFFERFISH;

    public int g() {
        return this.ordinal();
    }
}
