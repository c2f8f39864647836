/*
 * Builds the player's own inventory screen: a crafting result slot, a 2x2 crafting grid, four
 * armor slots, 27 main slots and 9 hotbar slots, added in that order so that each index range
 * matches the layout transferSlot relies on. onInventoryChanged fills the result slot with the
 * recipe registry's match for the grid. Closing hands each grid stack to the player through
 * useItem and empties the result slot. Shift-click moves send a stack between these index ranges.
 */
package net;

public class SurvivalController extends Container {
   public Inventory craftMatrix = new CraftingInventory(this, 2, 2);
   public ItemContainer2 resultInventory = new SingleSlotInventory();
   public boolean isOpen;
   private final LivingEntity2 playerInventory;

   public SurvivalController(PlayerInventory playerInventory, boolean isOpen, LivingEntity2 player) {
      super();
      this.isOpen = isOpen;
      this.playerInventory = player;
      // Added first so the result slot gets index 0, which transferSlot handles on its own.
      this.addSlot(new ResultSlot(playerInventory.player, this.craftMatrix, this.resultInventory, 0, 144, 36));

      // 2x2 crafting grid
      for (int row = 0; row < 2; ++row) {
         for (int col = 0; col < 2; ++col) {
            // Grid cells are row-major: row 1, col 0 maps to cell 2, drawn at x 88, y 44.
            this.addSlot(new Slot(this.craftMatrix, col + row * 2, 88 + col * 18, 26 + row * 18));
         }
      }

      // armor slots, taken from the end of the player inventory
      for (int armor = 0; armor < 4; ++armor) {
         // Armor uses the last four player inventory indices in descending order, so armor 0 reads
         // getSize() - 1.
         this.addSlot(new ArmorSlot2(this, playerInventory, playerInventory.getSize() - 1 - armor, 8, 8 + armor * 18, armor));
      }

      // main inventory
      for (int row = 0; row < 3; ++row) {
         for (int col = 0; col < 9; ++col) {
            // (row + 1) * 9 skips inventory indices 0-8, which the hotbar uses, so row 0, col 0
            // reads index 9.
            this.addSlot(new Slot(playerInventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
         }
      }

      // hotbar
      for (int col = 0; col < 9; ++col) {
         this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
      }

      this.onInventoryChanged(this.craftMatrix);
   }

   @Override
   public void onInventoryChanged(ItemContainer2 container) {
      // The world comes from the entity stored at construction, not from the changed container.
      this.resultInventory.set(0, RecipeRegistry.getInstance().findCraftingResult(this.craftMatrix, this.playerInventory.world));
   }

   @Override
   public void onClosed(LivingEntity2 player) {
      super.onClosed(player);

      for (int i = 0; i < 4; ++i) {
         ItemStack stack = this.craftMatrix.getStack(i);
         if (stack != null) {
            // Only non-empty cells are passed on, and the grid slots themselves are not emptied
            // here.
            player.useItem(stack, false);
         }
      }

      this.resultInventory.set(0, (ItemStack)null);
   }

   @Override
   public boolean canUse(LivingEntity2 player) {
      return true;
   }

   // Slot layout: 0 result, 1-4 crafting grid, 5-8 armor, 9-35 main inventory, 36-44 hotbar.
   @Override
   public ItemStack transferSlot(LivingEntity2 player, int index) {
      ItemStack result = null;
      Slot slot = (Slot)this.inventorySlots.get(index);
      if (slot == null || !slot.hasStack()) {
         return result;
      }

      ItemStack stack = slot.getStack();
      result = stack.copy();

      if (index == 0) {
         // The true flag fills the range from its end, so output lands in the hotbar before the
         // main inventory.
         if (!this.mergeItemStack(stack, 9, 45, true)) {
            return null;
         }

         slot.onStackMoved(stack, result);
      } else if (index >= 1 && index < 5) {
         if (!this.mergeItemStack(stack, 9, 45, false)) {
            return null;
         }
      } else if (index >= 5 && index < 9) {
         if (!this.mergeItemStack(stack, 9, 45, false)) {
            return null;
         }
      } else if (result.getItem() instanceof LeatherArmorItem
            && !((Slot)this.inventorySlots.get(5 + ((LeatherArmorItem)result.getItem()).slot)).hasStack()) {
         int armorSlot = 5 + ((LeatherArmorItem)result.getItem()).slot;
         if (!this.mergeItemStack(stack, armorSlot, armorSlot + 1, false)) {
            return null;
         }
      } else if (index >= 9 && index < 36) {
         if (!this.mergeItemStack(stack, 36, 45, false)) {
            return null;
         }
      } else if (index >= 36 && index < 45) {
         if (!this.mergeItemStack(stack, 9, 36, false)) {
            return null;
         }
      } else if (!this.mergeItemStack(stack, 9, 45, false)) {
         return null;
      }

      if (stack.stackSize == 0) {
         slot.setStack((ItemStack)null);
      } else {
         slot.markDirty();
      }

      // An unchanged size means nothing moved, so null is returned and onTake is skipped.
      if (stack.stackSize == result.stackSize) {
         return null;
      }

      slot.onTake(player, stack);
      return result;
   }

   @Override
   public boolean canMergeSlot(ItemStack stack, Slot slot) {
      // Merges never place items into the crafting output.
      if (slot.inventory == this.resultInventory) {
         return false;
      } else {
         return super.canMergeSlot(stack, slot);
      }
   }
}
