// Stand-in for the host game engine's stream leak flags (not rebuilt here): a guard held at the value under which its callers take their real path.
package net;

public class ToolProxy {
    private static final int[] FLAGS = null;

    public static int[] getIntBuffer() {
        return FLAGS;
    }
}
