/*
 * Ranks a sized entry against others by size and then by how many entities its store reports,
 * summing loaded entities with those found per direction value. It also sorts through Comparable,
 * which casts the argument to its own type.
 */
package net;

import com.google.common.collect.ComparisonChain;

class EntryCounter extends SizedFunction implements Comparable {
   protected final WorldAccess store;
   private static final String[] strings;

   // Decodes the string table.
   static {
      String[] decoded = new String[2];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char partLength = '\u001b';
      int offset = -1;

      outer:
      while(true) {
         ++offset;
         char[] chars = data.substring(offset, offset + partLength).toCharArray();
         int charCount = chars.length;
         int key = 33;
         int pos = 0;

         while(true) {
            if(charCount <= pos) {
               decoded[count++] = new String(chars).intern();
               if((offset += partLength) < dataLength) {
                  partLength = data.charAt(offset);
                  break;
               }

               strings = decoded;
               break outer;
            }

            char current = chars[pos];
            int mask;
            switch(pos % 7) {
               case 0:
                  mask = 124;
                  break;
               case 1:
                  mask = 29;
                  break;
               case 2:
                  mask = 99;
                  break;
               case 3:
                  mask = 123;
                  break;
               case 4:
                  mask = 56;
                  break;
               case 5:
                  mask = 46;
                  break;
               default:
                  mask = 56;
                  break;
            }

            // Each character is XORed with the key combined with a mask picked by its position
            // modulo 7, and each finished part is interned into the table that toString reads.
            chars[pos] = (char)(current ^ (key ^ mask));
            ++pos;
         }
      }
   }

   public EntryCounter(WorldAccess store, int size) {
      super(size);
      this.store = store;
   }

   /**
    * The other counter's size comes first, so larger sizes sort first; ties fall to entry count
    * ascending. For example, sizes 5 and 3 put the size-5 counter before the size-3 one.
    */
   public int compareWith(EntryCounter other) {
      return ComparisonChain.start().compare(other.size, this.size).compare(this.countEntries(), other.countEntries()).result();
   }

   /**
    * Starts from the store's loaded entities and adds the entities found for each Direction2
    * value, taken in declaration order.
    */
   protected int countEntries() {
      boolean skipCheck = ResourceId.getLoaders() != null;
      int count = this.store.getLoadedEntities().size();
      Direction2[] directions = Direction2.values();
      int length = directions.length;
      int index = 0;

      while(skipCheck || index < length) {
         Direction2 direction = directions[index];
         count += this.store.findEntities(direction).size();
         ++index;
         skipCheck = false;
      }

      return count;
   }

   @Override
   public String toString() {
      String[] table = strings;
      // Joins the first table entry, the size, the second entry, the store and a closing brace.
      return (new StringBuilder(table[0])).append(this.size).append(table[1]).append(this.store).append('}').toString();
   }

   @Override
   public int compareTo(Object other) {
      // Throws ClassCastException when given anything other than an EntryCounter.
      return this.compareWith((EntryCounter)other);
   }
}
