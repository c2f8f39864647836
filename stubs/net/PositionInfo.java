// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class PositionInfo {

    public static Object describe(BlockPos value) {
        return null;
    }
}
