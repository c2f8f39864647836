// Stand-in for the host game engine's debug hooks (not rebuilt here).
package net;

public class DebugHooks {
    public static void afterAction(BufferBuilder bufferBuilder0) {
    }

    public static void beforeAction(BlockState blockState0, BlockPos blockPos1, WorldAccess2 worldAccess2, BufferBuilder bufferBuilder3) {
    }
}
