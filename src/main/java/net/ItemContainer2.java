/*
 * Describes a slotted item container with a display name, per-slot get, set, take and remove, open
 * and close callbacks and integer properties by id; the default methods forward alias names to
 * their abstract counterparts.
 */
package net;

public interface ItemContainer2 extends Nameable {
   int size2();

   default int getSize() {
      return this.size2();
   }

   ItemStack get(int slot);

   ItemStack takeFromSlot(int slot, int amount);

   ItemStack remove(int slot);

   void set(int slot, ItemStack stack);

   int getStackLimit();

   void markDirty();

   boolean canPlayerUse(LivingEntity2 entity);

   default boolean isUsableBy(LivingEntity2 entity) {
      return this.canPlayerUse(entity);
   }

   /**
    * Uses the display name supplied by Nameable.
    */
   default Element getNameComponent() {
      return this.getDisplayName();
   }

   void onOpenedBy(LivingEntity2 entity);

   void onClosedBy(LivingEntity2 entity);

   boolean isItemValidForSlot(int slot, ItemStack stack);

   int getProperty(int id);

   void setProperty(int id, int value);

   int getPropertyCount();

   void clear();
}
