/*
 * Places the given block through ItemPlacer, reporting metadata 7 for every index.
 */
package net;

public class StackLimitItem extends ItemPlacer {
   public StackLimitItem(WorldBlock block) {
      super(block);
   }

   @Override
   public int getMetadata(int index) {
      return 7;
   }
}
