// Stand-in for the host game engine's door block (not rebuilt here): the block kind a door check looks for, and the
// side a door at a position faces.
package net;

public class PowerSource extends WorldBlock {

    public PowerSource(Material3 material) {
        super(material);
    }

    public static Direction2 findDirection(World arg0, BlockPos arg1) {
        return null;
    }
}
