/*
 * Chooses the block state stored in settings for one decoration call: when disabled it is air, and
 * when enabled a single random float picks the stone brick variant.
 */
package net;

import java.util.Random;

class RandomFeatureDecorator extends ChunkDecorator {
   private RandomFeatureDecorator() {
   }

   /**
    * The argument is ignored; this just runs the private constructor.
    */
   RandomFeatureDecorator(RandomFeatureDecorator other) {
      this();
   }

   @Override
   public void decorate(Random random, int x, int y, int z, boolean enabled) {
      String token = IntegrityCheck.token();
      if (enabled) {
         float chance = random.nextFloat();
         // Thresholds are cumulative: below 0.2 cracked (20 percent), 0.2 to 0.5 mossy (30
         // percent), 0.5 to 0.55 infested (5 percent), otherwise plain (45 percent); a roll of
         // 0.52 gives infested.
         if (token == null) {
            if (chance < 0.2F) {
               this.settings = BlockTypes.stoneBrick.stateFromMeta(StoneBrickBlock.CRACKED_ID);
               return;
            }

            if (chance < 0.5F) {
               this.settings = BlockTypes.stoneBrick.stateFromMeta(StoneBrickBlock.MOSSY_ID);
               return;
            }

            if (chance < 0.55F) {
               this.settings = BlockTypes.infestedStone.stateFromMeta(MonsterEggType.STONEBRICK.getMeta());
               return;
            }

            this.settings = BlockTypes.stoneBrick.defaultState();
            return;
         }

         // With a token present only the first threshold is checked before falling through.
         if (chance < 0.2F) {
            this.settings = BlockTypes.infestedStone.stateFromMeta(MonsterEggType.STONEBRICK.getMeta());
         }

         this.settings = BlockTypes.stoneBrick.defaultState();
      }

      this.settings = BlockTypes.air.defaultState();
   }
}
