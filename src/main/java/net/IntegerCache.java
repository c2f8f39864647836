/*
 * Boxes ints, handing back one shared Integer per value from 0 to 4095 so that boxing small values
 * repeatedly reuses the same objects.
 */
package net;

public class IntegerCache {
   private static final int CACHE_SIZE = 4096;
   private static final Integer[] cache = createCache(4096);

   private static Integer[] createCache(int size) {
      Integer[] integers = new Integer[size];

      for(int i = 0; i < size; ++i) {
         integers[i] = new Integer(i);
      }

      return integers;
   }

   public static Integer boxInt(int value) {
      int flag = ReflectiveMethodInvoker.flag();
      if (flag == 0 && value < 0) {
         return new Integer(value);
      }

      // For example, boxInt(7) returns cache[7], while 5000 gets a new Integer.
      if (value < 4096) {
         return cache[value];
      }

      return new Integer(value);
   }
}
