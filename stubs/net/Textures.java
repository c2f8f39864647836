// Stand-in for the host game engine's textures (not rebuilt here).
package net;

public class Textures {
    private static Object manager;
    public static ResourceKey2 INVENTORY;

    public static Object getManager() {
        return manager;
    }
}
