// Stand-in for the host game engine's layer key table (not rebuilt here): a guard held at the value under which its callers take their real path.
package net;

public class KeyRegistry {
    private static final String[] KEYS = new String[0];

    public static String[] getKeys() {
        return KEYS;
    }
}
