/*
 * An ItemType whose createItem returns the static Items.defaultSurfaceItem field.
 */
package net;

class DefaultSurfaceBuilder extends ItemType {
   DefaultSurfaceBuilder(int id, String name) {
      super(id, name);
   }

   @Override
   public Item createItem() {
      return Items.defaultSurfaceItem;
   }
}
