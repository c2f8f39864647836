// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class SelectorFlags {

    public static int[] getFlags() {
        return null;
    }
}
