/*
 * Holds an item with a mutable count and a fixed locked flag; setCount stores any value as given,
 * with no bounds check.
 */
package net;

public class ItemSlot2 {
   private final ItemStack item;
   private int count;
   private final boolean locked;

   public ItemSlot2(ItemStack item, int count, boolean locked) {
      this.item = item;
      this.count = count;
      this.locked = locked;
   }

   public int getCount() {
      return this.count;
   }

   public void setCount(int count) {
      this.count = count;
   }

   public ItemStack getItem() {
      return this.item;
   }

   public boolean isLocked() {
      return this.locked;
   }
}
