// Stand-in for the host game engine's movement key table (not rebuilt here).
package net;

public class ControlKeys {

    public static String[] get() {
        return null;
    }
}
