// Stand-in for the host game engine's path tracker (not rebuilt here).
package net;

public class PathTracker {

    public void trace(WorldAccess arg0, BlockState arg1, float arg2, boolean arg3) {
    }

    public boolean trace(WorldAccess2 arg0, WorldAccess arg1, BlockState arg2, BlockPos arg3, BufferBuilder arg4) {
        return false;
    }
}
