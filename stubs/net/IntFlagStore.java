// Stand-in for the host game engine's skin loading flags (not rebuilt here): a guard held at the value under which its callers take their real path.
package net;

public class IntFlagStore {
    private static final int[] FLAGS = null;

    public static int[] getFlags() {
        return FLAGS;
    }
}
