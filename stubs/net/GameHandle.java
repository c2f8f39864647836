// Stand-in for the host game engine's server world (not rebuilt here).
package net;

public class GameHandle {
    public boolean provider;

    public boolean containsKey(String[] value) {
        return false;
    }

    public Object getChunkManager() {
        return null;
    }

    public boolean getCollidingBoxes(RemotePlayer arg0, AxisAlignedBB arg1) {
        return false;
    }

    public Entity2 getEntityById(int value) {
        return null;
    }

    public EntityTracker getEntityTracker() {
        return null;
    }

    public BlockPos getSpawnPoint() {
        return null;
    }

    public Object getWorldBorder() {
        return null;
    }

    public boolean getWorldInfo() {
        return false;
    }

    public BlockPos getTopSolidBlock(BlockPos value) {
        return null;
    }
}
