// Stand-in for the host game engine's key registry (not rebuilt here).
package net;

public class KeyRegistry {
    private static String[] keys;

    public static String[] getKeys() {
        return keys;
    }
}
