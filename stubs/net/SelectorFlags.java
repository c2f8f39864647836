// Stand-in for the host game engine's target selector flags (not rebuilt here).
package net;

public class SelectorFlags {

    public static int[] getFlags() {
        return null;
    }
}
