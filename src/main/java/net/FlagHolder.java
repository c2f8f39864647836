/*
 * Holds a Biome so that its string form can be produced later through Callable.call. It also keeps
 * a static string array that is shared by every instance and can be replaced through setFlags or
 * store.
 */
package net;

import java.util.concurrent.Callable;

class FlagHolder implements Callable {
   /**
    * Starts as an empty array instead of null, so getFlags returns a usable array before anything
    * is stored.
    */
   private static String[] flags = new String[0];
   private final Biome value;

   FlagHolder(Biome value) {
      this.value = value;
   }

   public String describe() throws Exception {
      return String.valueOf(this.value);
   }

   @Override
   public Object call() throws Exception {
      return this.describe();
   }

   public static String[] getFlags() {
      return flags;
   }

   public static void setFlags(String[] flags) {
      FlagHolder.flags = flags;
   }

   public static void store(String[] flags) {
      setFlags(flags);
   }
}
