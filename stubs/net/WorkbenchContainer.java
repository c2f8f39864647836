// Stand-in for the host game engine's crafting table container (a three by three grid, its result and the player's slots) (not rebuilt here).
package net;

public class WorkbenchContainer extends Container {
    public final CraftingInventory craftMatrix = new CraftingInventory(this, 3, 3);
    public final ItemContainer2 craftResult = new SingleSlotInventory();
    private final World world;
    private final BlockPos pos;

    public WorkbenchContainer(final PlayerInventory playerInventory, final World world, final BlockPos pos) {
        this.world = world;
        this.pos = pos;
        this.addSlot(new ResultSlot(playerInventory.player, this.craftMatrix, this.craftResult, 0, 124, 35));
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 3; ++column) {
                this.addSlot(new Slot(this.craftMatrix, column + row * 3, 30 + column * 18, 17 + row * 18));
            }
        }
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.addSlot(new Slot(playerInventory, column, 8 + column * 18, 142));
        }
        this.onInventoryChanged(this.craftMatrix);
    }

    @Override
    public void onInventoryChanged(final ItemContainer2 inventory) {
        this.craftResult.set(0, RecipeRegistry.getInstance().findCraftingResult(this.craftMatrix, this.world));
    }
}
