/*
 * Picks a status effect id at random into effectId, with the odds depending on whether the shared
 * static table is set.
 */
package net;

import java.util.Random;

public class RandomPicker implements PlacementHook {

   public int effectId;
   private static int[] picker;

   static {
      if(getTable() != null) {
         setTable(new int[5]);
      }
   }

   public void randomize(Random seeds) {
      int[] table = getTable();
      int roll = seeds.nextInt(5);
      // With no table, rolls 0 and 1 give speed, 2 gives strength, 3 gives regeneration and 4
      // gives invisibility. With a table, only rolls 0 and 1 give invisibility; for example, a
      // roll of 3 leaves effectId unchanged.
      if(table == null && roll <= 1) {
         this.effectId = StatusEffect.SPEED.id;
      } else if(table == null && roll <= 2) {
         this.effectId = StatusEffect.STRENGTH.id;
      } else if(table == null && roll <= 3) {
         this.effectId = StatusEffect.REGENERATION.id;
      } else if(roll <= (table == null?4:1)) {
         this.effectId = StatusEffect.INVISIBILITY.id;
      }

   }

   /**
    * The table is static, so setting it changes the odds for every instance.
    */
   public static void setTable(int[] picker) {
      RandomPicker.picker = picker;
   }

   public static int[] getTable() {
      return picker;
   }
}
