package net;

import java.util.Random;

class RandomEntryAdder implements ChunkGenerator {
   public Item source;
   public IntRandomRange chance;

   public RandomEntryAdder(Item source, IntRandomRange chance) {
      this.source = source;
      this.chance = chance;
   }

   @Override
   public void generate(SegmentList list, Random random) {
      int[] flags = ControlFlow.getCache();
      if(flags != null) {
         int amount = 1;
         if(this.chance != null) {
            amount = this.chance.nextInRange(random);
         }

         list.add(
            new TargetSettings(new ItemStack(this.source, amount, 0), Items.defaultTarget)
         );
      }
   }
}
