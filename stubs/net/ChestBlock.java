package net;

// Stand-in for the host game engine's chest block (not rebuilt here): it holds a chest tile of its kind and opens it for the player who uses it.
public class ChestBlock extends WorldBlock {
    private final int chestType;

    protected ChestBlock(Material3 material, int chestType) {
        super(material);
        this.chestType = chestType;
    }

    @Override
    public boolean hasTileEntity() {
        return true;
    }

    @Override
    public AbstractTileEntity createNewTileEntity(World world, int meta) {
        return new ChestBlockEntity(this.chestType);
    }

    public Inventory getContainer(World world, BlockPos pos) {
        final AbstractTileEntity tile = world.getTileEntity(pos);
        return tile instanceof Inventory ? (Inventory) tile : null;
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, LivingEntity2 player, Direction2 side, float hitX, float hitY, float hitZ) {
        final Inventory container = world.isRemote ? null : this.getContainer(world, pos);
        if (container != null) {
            player.onCollide(container);
        }
        return true;
    }
}
