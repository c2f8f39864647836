// Stand-in for the host game engine's array flags (not rebuilt here).
package net;

public class ArrayFlags {
    public static int[] get() {
        return null;
    }
}
