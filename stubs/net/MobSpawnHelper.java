// Stand-in for the host game engine's mob spawn helper (not rebuilt here).
package net;

public class MobSpawnHelper {
    public static void spawnAroundPlayer(GameOptions settings, World world) {
    }
}
