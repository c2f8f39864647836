// Stand-in for the host game engine's leash knot entity (not rebuilt here).
package net;

public class LeashKnot extends EntityBase {

    public LeashKnot(World world) {
        super(world);
    }

    public BlockPos getPosition() {
        return null;
    }

    public static Object forBlock(World arg0, BlockPos arg1) {
        return null;
    }

    public static Object forBlockAt(World arg0, BlockPos arg1) {
        return null;
    }
}
