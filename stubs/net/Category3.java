// Stand-in for the host game engine's scoreboard objective render type (not rebuilt here).
package net;

public enum Category3 {
    HEARTS,
    INTEGER;

    public static Category3 fromName(String value) {
        return null;
    }

    public boolean getName() {
        return false;
    }
}
