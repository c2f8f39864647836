// Stand-in for the host game engine's enchanting table container (not rebuilt here): its two table slots, the player's slots and the offered levels.
package net;

import java.util.Random;

public class EnchantingTableContainer extends Container {
    public final EnchantingTableInventory tableInventory;
    public int seed;
    public int[] enchantLevels = new int[3];
    public int[] enchantIds = new int[] {-1, -1, -1};
    private final World world;
    private final BlockPos pos;
    private final Random random = new Random();

    public EnchantingTableContainer(final PlayerInventory playerInventory, final World world) {
        this(playerInventory, world, null);
    }

    public EnchantingTableContainer(final PlayerInventory playerInventory, final World world, final BlockPos pos) {
        this.world = world;
        this.pos = pos;
        this.tableInventory = new EnchantingTableInventory(this, "", true, 2);
        this.addSlot(new EnchantingTableItemSlot(this, this.tableInventory, 0, 15, 47));
        this.addSlot(new EnchantingTableLapisSlot(this, this.tableInventory, 1, 35, 47));
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.addSlot(new Slot(playerInventory, column, 8 + column * 18, 142));
        }
    }

    // The table's stack changed: the table (it has a position; the client's copy has none) asks the code for each row's
    // level over the bookshelves in the ring its block scans around it (with the block's own check of the space between)
    // and sends each level to the container's listeners.
    @Override
    public void onInventoryChanged(final ItemContainer2 inventory) {
        final ItemStack stack = this.tableInventory.get(0);
        if (this.pos != null) {
            final int shelves = stack == null ? 0 : this.countShelves();
            for (int row = 0; row < 3; ++row) {
                this.enchantLevels[row] = stack == null ? 0 : EnchantUtil.computeRollCount(this.random, row, shelves, stack);
                for (final Object listener : this.listeners) {
                    ((WindowListener) listener).setProperty(this, row, this.enchantLevels[row]);
                }
            }
        }
        super.onInventoryChanged(inventory);
    }

    // The client's copy gets each row's level as the window's property of that row.
    @Override
    public void updateProgressBar(final int id, final int value) {
        if (id >= 0 && id < this.enchantLevels.length) {
            this.enchantLevels[id] = value;
        }
    }

    // A row's offer is taken: the code enchants the table's stack at that row's level.
    @Override
    public boolean enchantItem(final LivingEntity2 player, final int id) {
        final ItemStack stack = this.tableInventory.get(0);
        if (stack == null || !this.canEnchant(player, id)) {
            return false;
        }
        EnchantUtil.enchantItem(this.random, stack, this.enchantLevels[id]);
        this.onInventoryChanged(this.tableInventory);
        return true;
    }

    private int countShelves() {
        int shelves = 0;
        for (int x = -2; x <= 2; ++x) {
            for (int z = -2; z <= 2; ++z) {
                if (x > -2 && x < 2 && z == -1) {
                    z = 2;
                }
                for (int y = 0; y <= 1; ++y) {
                    if (this.world.getBlockState(this.pos.add(x, y, z)).getBlock() == Blocks2.bookshelf) {
                        if (!this.world.isSolid(this.pos.add(x / 2, 0, z / 2))) {
                            break;
                        }
                        ++shelves;
                    }
                }
            }
        }
        return shelves;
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
