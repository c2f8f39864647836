package net;

public interface ItemContainer2 extends Nameable {
   int size2();

   default int getSize() {
      return this.size2();
   }

   ItemStack get(int slot);

   ItemStack getRange(int slot, int amount);

   ItemStack remove(int slot);

   void set(int slot, ItemStack stack);

   int getFreeSlots();

   void refreshLighting();

   boolean addListener(LivingEntity2 entity);

   default boolean isUsableBy(LivingEntity2 entity) {
      return this.addListener(entity);
   }

   default Element getNameComponent() {
      return this.getDisplayName();
   }

   void removeListener(LivingEntity2 entity);

   void notifyListener(LivingEntity2 entity);

   boolean insert(int slot, ItemStack stack);

   int findSlot(int id);

   void swap(int from, int to);

   int count();

   void compact();
}
