/*
 * Backs a three-slot processing window (input at index 0, fuel at 1, output at 2) plus the 36
 * player inventory slots, and keeps four numeric inventory properties in step with every attached
 * window listener. The constructor fixes the slot index layout, and transferStack relies on that
 * layout to route shift-clicked stacks. detectChanges pushes a property only when it differs from
 * the value last seen. updateProperty writes incoming values back into the inventory.
 */
package net;

public class ChestContainer2 extends Container {
   private final ItemContainer2 inventory;
   private int trackedProperty2;
   private int trackedProperty3;
   private int trackedProperty0;
   private int trackedProperty1;

   public ChestContainer2(PlayerInventory playerInventory, ItemContainer2 inventory) {
      super();
      this.inventory = inventory;
      // Slot order sets the indices 0, 1 and 2 that transferStack hard-codes, so these three must
      // stay first.
      this.addSlot(new Slot(inventory, 0, 56, 17));
      this.addSlot(new HeldItemRule(inventory, 1, 56, 53));
      this.addSlot(new OutputSlot(playerInventory.player, inventory, 2, 116, 35));

      // main player inventory rows
      for(int row = 0; row < 3; ++row) {
         for(int column = 0; column < 9; ++column) {
            // Slots 3 to 29 map to player inventory 9 to 35, e.g. row 1, column 2 is inventory
            // index 20 drawn at (44, 102).
            this.addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
         }
      }

      // hotbar
      for(int column = 0; column < 9; ++column) {
         // Hotbar slots become container indices 30 to 38, mapped to player inventory 0 to 8.
         this.addSlot(new Slot(playerInventory, column, 8 + column * 18, 142));
      }
   }

   @Override
   public void addWindowListener(WindowListener listener) {
      super.addWindowListener(listener);
      // Sends the current inventory state to the new listener at once, before any change detection
      // runs.
      listener.setCursorItem(this, this.inventory);
   }

   @Override
   public void detectChanges() {
      super.detectChanges();

      for(int i = 0; i < this.listeners.size(); ++i) {
         WindowListener listener = (WindowListener)this.listeners.get(i);
         if(this.trackedProperty2 != this.inventory.getProperty(2)) {
            listener.setProperty(this, 2, this.inventory.getProperty(2));
         }

         if(this.trackedProperty0 != this.inventory.getProperty(0)) {
            listener.setProperty(this, 0, this.inventory.getProperty(0));
         }

         if(this.trackedProperty1 != this.inventory.getProperty(1)) {
            listener.setProperty(this, 1, this.inventory.getProperty(1));
         }

         if(this.trackedProperty3 != this.inventory.getProperty(3)) {
            listener.setProperty(this, 3, this.inventory.getProperty(3));
         }
      }

      // Trackers are refreshed only after the loop, so a change is reported to every listener, not
      // just the first.
      this.trackedProperty2 = this.inventory.getProperty(2);
      this.trackedProperty0 = this.inventory.getProperty(0);
      this.trackedProperty1 = this.inventory.getProperty(1);
      this.trackedProperty3 = this.inventory.getProperty(3);
   }

   @Override
   public void updateProperty(int dataName, int dataValue) {
      this.inventory.setProperty(dataName, dataValue);
   }

   @Override
   public boolean canInteractWith(LivingEntity2 player) {
      return this.inventory.canPlayerUse(player);
   }

   @Override
   public ItemStack transferStack(LivingEntity2 player, int index) {
      ItemStack result = null;
      Slot slot = (Slot)this.slots.get(index);
      if(slot == null) {
         return result;
      }

      if(!slot.hasStack()) {
         return result;
      }

      ItemStack stack = slot.getStack();
      // The untouched copy lets the method tell later whether merging moved anything, and it is
      // what the caller receives.
      result = stack.copy();
      // From the output slot, items go to player slots 3 to 38, filled in reverse order.
      if(index == 2) {
         if(!this.mergeItemStack(stack, 3, 39, true)) {
            return null;
         }

         slot.onSlotChange(stack, result);
      } else if(index != 1 && index != 0) {
         // A stack with a smelting result goes to the input slot; otherwise fuel goes to slot 1.
         if(SmeltingList.getInstance().updateRecipe(stack) != null) {
            if(!this.mergeItemStack(stack, 0, 1, false)) {
               return null;
            }
         } else if(FurnaceBlockEntity.isFuel(stack)) {
            if(!this.mergeItemStack(stack, 1, 2, false)) {
               return null;
            }
         } else if(index >= 3 && index < 30) {
            if(!this.mergeItemStack(stack, 30, 39, false)) {
               return null;
            }
         } else if(index >= 30 && index < 39 && !this.mergeItemStack(stack, 3, 30, false)) {
            return null;
         }
      } else if(!this.mergeItemStack(stack, 3, 39, false)) {
         return null;
      }

      // A fully moved stack empties the slot; a partial move only marks it changed.
      if(stack.stackSize == 0) {
         slot.setStack(null);
      } else {
         slot.markDirty();
      }

      // An unchanged size means nothing moved, so null tells the caller to stop.
      if(stack.stackSize == result.stackSize) {
         return null;
      }

      slot.onTake(player, stack);
      return result;
   }
}
