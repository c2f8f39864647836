/*
 * Item type whose createItem returns the shared Items.CATEGORY_B_ITEM constant, the same object on
 * every call.
 */
package net;

class CategoryB extends ItemType
{
   CategoryB(int id, String name) {
      super(id, name);
   }

   @Override
   public Item createItem() {
      return Items.CATEGORY_B_ITEM;
   }
}
