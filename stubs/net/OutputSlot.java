// Stand-in for the host game engine's output slots of the furnace and the anvil containers (not rebuilt here): nothing can be put in.
package net;

public class OutputSlot extends Slot {
    private LivingEntity2 player;
    private Container container;
    private World world;
    private BlockPos pos;

    public OutputSlot(final LivingEntity2 player, final ItemContainer2 inventory, final int index, final int x, final int y) {
        super(inventory, index, x, y);
        this.player = player;
    }

    public OutputSlot(final Container container, final ItemContainer2 inventory, final int index, final int x, final int y, final World world, final BlockPos pos) {
        super(inventory, index, x, y);
        this.container = container;
        this.world = world;
        this.pos = pos;
    }

    @Override
    public boolean isItemValid(final ItemStack stack) {
        return false;
    }
}
