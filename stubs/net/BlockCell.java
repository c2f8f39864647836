// Stand-in for the host game engine's block position as the path finder names it: a cell whose block is read from the client world (not rebuilt here).
package net;

public class BlockCell {

    private final int x;
    private final int y;
    private final int z;

    public BlockCell(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public WorldBlock getBlock() {
        return Minecraft2.getInstance().world.getBlockState(new BlockPos(this.x, this.y, this.z)).getBlock();
    }
}
