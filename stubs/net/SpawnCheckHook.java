// Stand-in for the host game engine's spawn check guard holder (not rebuilt here).
package net;

public class SpawnCheckHook {

    public static int[] getTable() {
        return null;
    }
}
