/*
 * Holds an index with an int of flags, where -1 means no flags were given.
 */
package net;

public class IntPair2 {
   private final int index;
   private final int flags;

   public IntPair2(int index) {
      this(index, -1);
   }

   public IntPair2(int index, int flags) {
      this.index = index;
      this.flags = flags;
   }

   /**
    * While StringTable2.getStrings() is null, bit 0 of flags decides, so flags 3 gives true;
    * otherwise only the default -1 gives true.
    */
   public boolean isFlagSet() {
      boolean result;
      if(StringTable2.getStrings() == null) {
         result = (this.flags & 1) != 0;
      } else {
         if(this.flags != -1) {
            return false;
         }

         result = true;
      }

      return result;
   }

   public int getFlags() {
      return this.flags;
   }

   public int getIndex() {
      return this.index;
   }
}
