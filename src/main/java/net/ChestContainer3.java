/*
 * Sets up a window with one row of container slots above the player's inventory, and moves stacks
 * between the two sections on shift-click. It also tells the container when it is opened and
 * closed. The container's slots are added first, so indices below its size belong to it and the
 * rest belong to the player.
 */
package net;

public class ChestContainer3 extends Container {
   private final ItemContainer2 inventory;

   public ChestContainer3(PlayerInventory pl, ItemContainer2 itemContainer, LivingEntity2 living) {
      super();
      String[] strs = Container.getStrings();
      this.inventory = itemContainer;
      itemContainer.onOpenedBy(living);
      // Top y of the player's main grid: its three rows sit at y 51, 69 and 87, and the hotbar
      // sits at 58+51=109.
      int inventoryTop = 51;
      boolean flag = strs != null;
      int i = 0;

      // The container row is only bounded while strs is set
      while(true) {
         if(flag && i >= itemContainer.size2()) {
            i = 0;
            if(strs != null) {
               for(int j = 0; j < 3; ++j) {
                  for(int k = 0; k < 9; ++k) {
                     // Player indices 9 to 35 fill the main grid; for example j=2, k=8 places
                     // index 35 at (152, 87).
                     this.addSlot(new Slot(pl, k + j * 9 + 9, 8 + k * 18, j * 18 + inventoryTop));
                  }
               }

               for(int j = 0; j < 9; ++j) {
                  // Hotbar slots take player indices 0 to 8 along the bottom row.
                  this.addSlot(new Slot(pl, j, 8 + j * 18, 58 + inventoryTop));
               }

               return;
            }
         } else {
            // Container slot i sits at x=44+i*18 on y=20, so slot 2 is at (80, 20).
            this.addSlot(new Slot(itemContainer, i, 44 + i * 18, 20));
         }

         ++i;
         flag = true;
      }
   }

   @Override
   public boolean canInteractWith(LivingEntity2 living) {
      return this.inventory.canPlayerUse(living);
   }

   @Override
   public ItemStack transferStackInSlot(LivingEntity2 livingEntity2, int i) {
      String[] strs = Container.getStrings();
      ItemStack itemStack = null;
      Slot slot = (Slot)this.inventorySlots.get(i);
      if(strs == null || slot != null) {
         if(strs == null || slot.hasStack()) {
            ItemStack itemStack2 = slot.getStack();
            // The copy is taken before merging, so the caller gets the stack as it was before the
            // move.
            itemStack = itemStack2.copy();
            int remaining = i;
            if(strs != null) {
               // Container slots send their stack to the player range, filled from its end; player
               // slots send theirs to the container range, filled from its start.
               if(i < this.inventory.size2()) {
                  if(!this.mergeItemStack(itemStack2, this.inventory.size2(), this.inventorySlots.size(), true)) {
                     return null;
                  }
               } else if(!this.mergeItemStack(itemStack2, 0, this.inventory.size2(), false)) {
                  return null;
               }

               // Count left in the slot after merging; 0 means all of it moved and the slot is
               // emptied.
               remaining = itemStack2.stackSize;
            }

            if(remaining == 0) {
               slot.putStack((ItemStack) null);
               if(strs != null) {
                  return itemStack;
               }
            }

            slot.onSlotChanged();
         }
      }

      return itemStack;
   }

   @Override
   public void onContainerClosed(LivingEntity2 livingEntity2) {
      super.onContainerClosed(livingEntity2);
      // The container is notified after the base close handling has run.
      this.inventory.onClosedBy(livingEntity2);
   }
}
