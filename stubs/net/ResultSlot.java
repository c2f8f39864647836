// Stand-in for the host game engine's crafting result slot (not rebuilt here): taking the result uses up one of each grid stack and leaves what the recipe hands back.
package net;

public class ResultSlot extends Slot {
    private final LivingEntity2 player;
    private final Inventory craftMatrix;

    public ResultSlot(final LivingEntity2 player, final Inventory craftMatrix, final ItemContainer2 result, final int index, final int x, final int y) {
        super(result, index, x, y);
        this.player = player;
        this.craftMatrix = craftMatrix;
    }

    @Override
    public boolean isItemValid(final ItemStack stack) {
        return false;
    }

    @Override
    public void onTake(final LivingEntity2 player, final ItemStack stack) {
        final ItemStack[] remaining = RecipeRegistry.getInstance().getRemainingItems(this.craftMatrix, player.world);
        for (int slot = 0; slot < remaining.length; ++slot) {
            final ItemStack held = this.craftMatrix.get(slot);
            if (held != null) {
                this.craftMatrix.takeFromSlot(slot, 1);
            }
            if (remaining[slot] != null) {
                if (this.craftMatrix.get(slot) == null) {
                    this.craftMatrix.set(slot, remaining[slot]);
                } else if (!player.inventory.addItemStackToInventory(remaining[slot])) {
                    player.dropItem(remaining[slot], false, false);
                }
            }
        }
        super.onTake(player, stack);
    }
}
