// Stand-in for the host game engine's redstone power source (not rebuilt here).
package net;

public class PowerSource {

    public static Direction2 findDirection(World arg0, BlockPos arg1) {
        return null;
    }
}
