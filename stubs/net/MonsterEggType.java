// Stand-in for the host game engine's kinds of infested block, as these callers name them (not rebuilt here).
package net;

public enum MonsterEggType {
    STONEBRICK;

    public int getMeta() {
        return this.ordinal();
    }
}
