// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class SpawnCheckHook {

    public static int[] getTable() {
        return null;
    }
}
