// Stand-in for the host game engine's cycling (note) block entity (not rebuilt here).
package net;

public class CycleEntity extends AbstractTileEntity {
    public boolean flag;

    public void cycle() {
    }

    public void update(World world, BlockPos pos) {
    }
}
