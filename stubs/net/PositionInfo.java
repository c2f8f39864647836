// Stand-in for the host game engine's crash report position info (not rebuilt here).
package net;

public class PositionInfo {

    public static String describe(BlockPos value) {
        return null;
    }
}
