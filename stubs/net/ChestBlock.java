package net;

// Stand-in for the host game engine's chest block (not rebuilt here).
public class ChestBlock extends WorldBlock {
    protected ChestBlock(Material3 material) {
        super(material);
    }

    public Inventory getContainer(World world, BlockPos pos) {
        return null;
    }
}
