// Stand-in for the host game engine's movement key table (not rebuilt here).
package net;

public class ControlKeys {
    private static final String[] KEYS = new String[0];

    public static String[] get() {
        return KEYS;
    }
}
