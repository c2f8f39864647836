package net;

public class StackLimitItem extends ItemPlacer {
   public StackLimitItem(WorldBlock block) {
      super(block);
   }

   @Override
   public int getMaxCount(int index) {
      return 7;
   }
}
