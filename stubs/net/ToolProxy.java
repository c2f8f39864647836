// Stand-in for the host game engine's tool proxy (not rebuilt here).
package net;

public class ToolProxy {
    private static int[] intBuffer;

    public static int[] getIntBuffer() {
        return intBuffer;
    }
}
