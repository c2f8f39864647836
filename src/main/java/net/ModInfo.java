/*
 * Plain holder for a name, version and hash string, each set once in the constructor and exposed
 * by getters, alongside a static int array shared by every instance through its static accessors.
 */
package net;

public class ModInfo {
   private String name;
   private String version;
   private String hash;
   private static int[] cache;

   static {
      if (getCache() != null) {
         setCache(new int[1]);
      }
   }

   public ModInfo(String name, String version, String hash) {
      this.name = name;
      this.version = version;
      this.hash = hash;
      if (cache != null) {
         Entity2.setState(new String[3]);
      }

   }

   public String getName() {
      return this.name;
   }

   public String getVersion() {
      return this.version;
   }

   public String getHash() {
      return this.hash;
   }

   public static void setCache(int[] value) {
      cache = value;
   }

   public static int[] getCache() {
      return cache;
   }
}
