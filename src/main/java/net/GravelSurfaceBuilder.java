/*
 * An ItemType whose createItem returns the static Items.gravelSurfaceItem field.
 */
package net;

class GravelSurfaceBuilder extends ItemType {
   GravelSurfaceBuilder(int id, String name) {
      super(id, name);
   }

   @Override
   public Item createItem() {
      return Items.gravelSurfaceItem;
   }
}
