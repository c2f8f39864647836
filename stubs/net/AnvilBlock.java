package net;

// Stand-in for the host game engine's anvil block (not rebuilt here): the player who uses it gets the anvil's screen.
public class AnvilBlock extends WorldBlock {
    protected AnvilBlock() {
        super(Material3.ANVIL);
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, LivingEntity2 player, Direction2 side, float hitX, float hitY, float hitZ) {
        if (!world.isRemote) {
            player.displayGui(new AnvilInteraction(world, pos));
        }
        return true;
    }
}
