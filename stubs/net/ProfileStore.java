// Stand-in for the host game engine's holder of the int guard that the command block minecart reads (clear: callers take
// their real path).
package net;

public class ProfileStore {
    private static int flag;

    public static int getFlag() {
        return flag;
    }
}
