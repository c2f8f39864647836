// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class ControlKeys {

    public static String[] get() {
        return null;
    }
}
