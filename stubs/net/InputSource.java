// Stand-in for the host game engine's movement input source (not rebuilt here).
package net;

public class InputSource {
    public static Object current;
}
