/*
 * Item type whose createItem returns the shared Items.CATEGORY_A_ITEM constant, the same object on
 * every call.
 */
package net;

class CategoryA extends ItemType
{
   CategoryA(int id, String name) {
      super(id, name);
   }

   @Override
   public Item createItem() {
      return Items.CATEGORY_A_ITEM;
   }
}
