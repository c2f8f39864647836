// Stand-in for the host game engine's context3 (not rebuilt here).
package net;

public class Context3 {
    public BlockState getBlockState(BlockPos blockPos0) {
        return null;
    }

    public Object getTile(BlockPos blockPos0) {
        return null;
    }

    public Object getTile(MutablePos mutablePos0) {
        return null;
    }

    public Object getBlockState(MutablePos mutablePos0) {
        return null;
    }
}
