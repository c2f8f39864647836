/*
 * Picks an entry from a collection with a chance proportional to its size field. pickRandom sums
 * the sizes with totalWeight, pickWeighted draws a number below that total, and pickAt walks the
 * entries, subtracting each size until the remaining value goes negative. The collection is
 * iterated twice, so its order and contents must not change between the two calls.
 */
package net;

import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

public class WeightedRandom {
   public static int totalWeight(Collection entries) {
      String[] table = StringTable.getTable();
      int total = 0;
      Iterator iterator = entries.iterator();

      boolean skipCheck = table == null;

      while(skipCheck || iterator.hasNext()) {
         skipCheck = false;
         SizedFunction entry = (SizedFunction)iterator.next();
         total += entry.size;
      }

      return total;
   }

   public static SizedFunction pickWeighted(Random random, Collection entries, int totalWeight) {
      String[] table = StringTable.getTable();
      int target = totalWeight;
      if(table != null) {
         // Random.nextInt needs a positive bound, so a total of zero or less is rejected here.
         if(totalWeight <= 0) {
            throw new IllegalArgumentException();
         }

         // Uniform in the range 0 to totalWeight - 1, so each entry is hit for exactly size of
         // those values.
         target = random.nextInt(totalWeight);
      }

      return pickAt(entries, target);
   }

   public static SizedFunction pickAt(Collection entries, int weight) {
      String[] table = StringTable.getTable();
      Iterator iterator = entries.iterator();

      boolean skipCheck = table == null;

      while(skipCheck || iterator.hasNext()) {
         skipCheck = false;
         SizedFunction entry = (SizedFunction)iterator.next();
         // Example: sizes 3, 5, 2 and weight 4 give 4 - 3 = 1, then 1 - 5 = -4, so the second
         // entry is returned.
         weight -= entry.size;
         if(weight < 0) {
            return entry;
         }
      }

      // This is reached when weight is at least the sum of all sizes, for example 10 with the
      // sizes above.
      return null;
   }

   public static SizedFunction pickRandom(Random random, Collection entries) {
      return pickWeighted(random, entries, totalWeight(entries));
   }
}
