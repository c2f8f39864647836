// Stand-in for the host game engine's int flag store (not rebuilt here).
package net;

public class IntFlagStore {
    private static boolean flags;

    public static boolean getFlags() {
        return flags;
    }
}
