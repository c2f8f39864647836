// Stand-in for the host game engine's resource lookup flags (not rebuilt here): a guard held at the value under which its callers take their real path.
package net;

public class ArrayFlags {
    private static final int[] FLAGS = null;

    public static int[] get() {
        return FLAGS;
    }
}
