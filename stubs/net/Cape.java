// Stand-in for the host game engine's player model parts that can be shown or hidden (not rebuilt here).
package net;

public enum Cape {
    CAPE,
    HAT;

    public int getBit() {
        return 1 << this.ordinal();
    }

    public int getId() {
        return this.ordinal();
    }

    public Element getName() {
        return new ChatMessage(this.name().toLowerCase());
    }
}
