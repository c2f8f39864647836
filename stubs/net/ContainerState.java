// Stand-in for the host game engine's enchanting table container (not rebuilt here): its two table slots, the player's slots and the offered levels.
package net;

public class ContainerState extends Container {
    public final OwnedTask tableInventory;
    public int seed;
    public int[] enchantLevels = new int[3];
    public int[] enchantIds = new int[] {-1, -1, -1};
    private final World world;
    private final BlockPos pos;

    public ContainerState(final PlayerInventory playerInventory, final World world) {
        this(playerInventory, world, null);
    }

    public ContainerState(final PlayerInventory playerInventory, final World world, final BlockPos pos) {
        this.world = world;
        this.pos = pos;
        this.tableInventory = new OwnedTask(this, "", true, 2);
        this.addSlot(new AlwaysRule(this, this.tableInventory, 0, 15, 47));
        this.addSlot(new BlueBlockFilter(this, this.tableInventory, 1, 35, 47));
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.addSlot(new Slot(playerInventory, column, 8 + column * 18, 142));
        }
    }

    public int getLapisAmount() {
        final ItemStack lapis = this.tableInventory.get(1);
        return lapis == null ? 0 : lapis.stackSize;
    }

    // An offer can be taken while a level is offered in that row.
    public boolean canEnchant(final LivingEntity2 player, final int id) {
        return this.enchantLevels[id] > 0;
    }
}
