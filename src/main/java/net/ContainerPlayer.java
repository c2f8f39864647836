/*
 * Lays out the slots of a player's own inventory screen and handles shift-click moves and closing.
 * Container slots 0 and 1 belong to an ItemInventory built for the player, slot 2 is a
 * TransferSlot over it, slots 3–29 map the three main inventory rows and slots 30–38 map the
 * hotbar. Each slot change makes the ItemInventory recompute its result before listeners hear of
 * it, and a close outside a remote world hands the stacks in slots 0 and 1 back to the player.
 */
package net;

public class ContainerPlayer extends Container {
   private ClientListener player;
   private ItemInventory inventory;
   private final World world;

   public ContainerPlayer(PlayerInventory playerInventory, ClientListener listener, World world) {
      this.player = listener;
      this.world = world;
      this.inventory = new ItemInventory(playerInventory.player, listener);
      this.addSlot(new Slot(this.inventory, 0, 36, 53));
      this.addSlot(new Slot(this.inventory, 1, 62, 53));
      this.addSlot(new TransferSlot(playerInventory.player, listener, this.inventory, 2, 120, 53));

      // Main rows use inventory indices 9–35: row 1, column 4 maps to index 22 at screen position
      // 80,102 and becomes container slot 16.
      int row;
      for(row = 0; row < 3; ++row) {
         for(int col = 0; col < 9; ++col) {
            this.addSlot(new Slot(playerInventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
         }
      }

      // Hotbar uses inventory indices 0–8 on one row at y 142, after the main rows, so it takes
      // container slots 30–38.
      for(row = 0; row < 9; ++row) {
         this.addSlot(new Slot(playerInventory, row, 8 + row * 18, 142));
      }

   }

   public ItemInventory getInventory() {
      return this.inventory;
   }

   @Override
   public void addListener(WindowListener icontainercrafting) {
      super.addListener(icontainercrafting);
   }

   @Override
   public void detach() {
      super.detach();
   }

   @Override
   public void onInventoryChanged(ItemContainer2 changed) {
      // The result is refreshed before super so listeners notified by the parent see the updated
      // value.
      this.inventory.updateResult();
      super.onInventoryChanged(changed);
   }

   public void setSelectedSlot(int i) {
      this.inventory.setSpeed(i);
   }

   @Override
   public void updateProgressBar(int id, int value) {
   }

   @Override
   public boolean canInteractWith(LivingEntity2 entityhuman) {
      // Reference comparison, so only the entity bound to the listener's session may use this
      // container.
      if (this.player.getSession() == entityhuman) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public ItemStack transferStackInSlot(LivingEntity2 player, int toSlot) {
      ItemStack itemstack = null;
      Slot slotcrafting = (Slot)this.slots.get(toSlot);
      if (slotcrafting != null && slotcrafting.hasStack()) {
         ItemStack itemstack1 = slotcrafting.getStack();
         itemstack = itemstack1.copy();
         // The output slot merges into 3–38 searching from the end, so the hotbar fills first;
         // main rows move to the hotbar, the hotbar moves to the main rows, and slots 0 and 1 move
         // into 3–38.
         if (toSlot == 2) {
            if (!this.mergeItemStack(itemstack1, 3, 39, true)) {
               return null;
            }

            slotcrafting.onSwapCraft(itemstack1, itemstack);
         } else if (toSlot != 0 && toSlot != 1) {
            if (toSlot >= 3 && toSlot < 30) {
               if (!this.mergeItemStack(itemstack1, 30, 39, false)) {
                  return null;
               }
            } else if (toSlot >= 30 && toSlot < 39) {
               if (!this.mergeItemStack(itemstack1, 3, 30, false)) {
                  return null;
               }
            }
         } else if (!this.mergeItemStack(itemstack1, 3, 39, false)) {
            return null;
         }

         if (itemstack1.stackSize == 0) {
            slotcrafting.putStack((ItemStack)null);
         } else {
            slotcrafting.onSlotChanged();
         }

         // An unchanged size means nothing moved, and null tells the caller that no transfer
         // happened.
         if (itemstack1.stackSize == itemstack.stackSize) {
            return null;
         }

         slotcrafting.onTake(player, itemstack1);
      }

      return itemstack;
   }

   @Override
   public void onContainerClosed(LivingEntity2 entityhuman) {
      super.onContainerClosed(entityhuman);
      this.player.bind((LivingEntity2)null);
      super.onContainerClosed(entityhuman);
      // Only on a non-remote world are slots 0 and 1 emptied and their stacks passed to useItem.
      if (!this.world.isRemote) {
         ItemStack itemstack = this.inventory.remove(0);
         if (itemstack != null) {
            entityhuman.useItem(itemstack, false);
         }

         itemstack = this.inventory.remove(1);
         if (itemstack != null) {
            entityhuman.useItem(itemstack, false);
         }
      }

   }
}
