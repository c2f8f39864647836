/*
 * Inventory backed by a single slot: every index argument is ignored, and reads, removals and
 * writes all go to slot zero. Removal returns the stored stack and clears the slot. The name comes
 * from a value decoded once in the static block, and because no custom name is reported, the
 * display name is always a translatable message. Properties, dirty marking and the open and close
 * hooks do nothing.
 */
package net;

public class SingleSlotInventory implements Inventory {
   private ItemStack[] slots = new ItemStack[1];
   private static final String name;

   @Override
   public int size2() {
      return 1;
   }

   @Override
   public ItemStack get(int slot) {
      // The index is ignored; any slot number returns the single stack, which may be null.
      return this.slots[0];
   }

   public String getName() {
      return name;
   }

   public boolean hasCustomName() {
      return false;
   }

   @Override
   public ChatComponent2 getDisplayName() {
      // hasCustomName always returns false, so this always builds a ChatMessage with no arguments.
      return (ChatComponent2)(this.hasCustomName() ? new ResourceName(this.getName()) : new ChatMessage(this.getName(), new Object[0]));
   }

   @Override
   public ItemStack takeFromSlot(int index, int count) {
      // The count is ignored: the whole stack is taken and the slot emptied.
      ItemStack stack = this.slots[0];
      // When InventoryFlags reports flags, an empty slot returns null early; in every case the
      // result is the stack that was present.
      if (InventoryFlags.getFlags() != null) {
         if (stack == null) {
            return null;
         }

         stack = this.slots[0];
      }

      this.slots[0] = null;
      return stack;
   }

   @Override
   public ItemStack remove(int index) {
      // Works like takeFromSlot: it returns the stack and empties the slot.
      ItemStack stack = this.slots[0];
      if (InventoryFlags.getFlags() != null) {
         if (stack == null) {
            return null;
         }

         stack = this.slots[0];
      }

      this.slots[0] = null;
      return stack;
   }

   @Override
   public void set(int index, ItemStack stack) {
      // Overwrites the slot without checking the index or the stack limit.
      this.slots[0] = stack;
   }

   @Override
   public int getStackLimit() {
      return 64;
   }

   @Override
   public void markDirty() {
   }

   @Override
   public boolean canPlayerUse(LivingEntity2 entity) {
      return true;
   }

   @Override
   public void onOpenedBy(LivingEntity2 entity) {
   }

   @Override
   public void onClosedBy(LivingEntity2 entity) {
   }

   @Override
   public boolean isItemValidForSlot(int index, ItemStack stack) {
      return true;
   }

   @Override
   public int getProperty(int id) {
      return 0;
   }

   @Override
   public void setProperty(int id, int value) {
   }

   @Override
   public int getPropertyCount() {
      return 0;
   }

   @Override
   public void clear() {
      // With no flags, slot zero is cleared before the loop; with flags, the loop clears it and
      // returns once the index is past the last slot.
      String[] flags = InventoryFlags.getFlags();
      int index = 0;
      if (flags == null) {
         this.slots[index] = null;
         ++index;
      }

      while(true) {
         if (index < this.slots.length) {
            this.slots[index] = null;
         } else if (flags != null) {
            return;
         }

         ++index;
      }
   }

   static {
      // decodes the stored name
      char[] chars = "".toCharArray();
      // Each character is XORed with the key combined with a mask that repeats every seven
      // positions, and the result is interned as the inventory name.
      int key = 59;

      for(int i = 0; i < chars.length; ++i) {
         int mask;
         switch(i % 7) {
         case 0:
            mask = 2;
            break;
         case 1:
            mask = 39;
            break;
         case 2:
            mask = 42;
            break;
         case 3:
            mask = 67;
            break;
         case 4:
            mask = 99;
            break;
         case 5:
            mask = 55;
            break;
         default:
            mask = 118;
         }

         chars[i] = (char)(chars[i] ^ (key ^ mask));
      }

      name = new String(chars).intern();
   }
}
