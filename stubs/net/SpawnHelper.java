// Stand-in for the host game engine's world spawn helper (not rebuilt here).
package net;

public class SpawnHelper {

    public static boolean canSpawnAt(MovementState arg0, World arg1, BlockPos arg2) {
        return false;
    }
}
