/*
 * Maps long keys to objects through an array of singly linked bucket chains that starts at 4096
 * slots and doubles on growth, so indexFor can choose a slot with a bit mask. put prepends new
 * entries through addEntry, which grows the table via resize and transfer once the entry count
 * reaches threshold; lookups and removal walk the chain for the key's slot and compare keys with
 * ==. getUsage reports how evenly entries spread over slots.
 */
package net;

public class LongHashMap {
   private transient HashEntry[] table;
   private transient int size;
   private int indexMask;
   private int threshold;
   /**
    * 0.75 × 4096 gives the initial threshold of 3072.
    */
   private final float loadFactor;
   private transient volatile int modCount;
   private static final String decoded;

   public LongHashMap() {
      this.table = new HashEntry[4096];
      this.threshold = 3072;
      this.loadFactor = 0.75F;
      this.indexMask = this.table.length - 1;
   }

   private static int hash(long key) {
      // Folds high bits into the low half before the cast drops them, so most of the upper word
      // still influences the slot.
      int i = (int)(key ^ key >>> 27);
      return i;
   }

   private static int scramble(int i) {
      i ^= i >>> 20 ^ i >>> 12;
      return i ^ i >>> 7 ^ i >>> 4;
   }

   private static int indexFor(int hash, int mask) {
      // Acts as a modulo for power-of-two lengths: hash 5000 with mask 4095 gives slot 904.
      return hash & mask;
   }

   public int getSize() {
      return this.size;
   }

   public Object get(long key) {
      String[] strings = StringTable.getStrings();
      int hash = hash(key);
      HashEntry entry = this.table[indexFor(hash, this.indexMask)];

      while (true) {
         if (entry != null) {
            if (strings == null) {
               continue;
            }
            if (entry.key == key) {
               return entry.value;
            }
         } else if (strings != null) {
            return null;
         }
         entry = entry.next;
      }
   }

   public boolean containsKey(long key) {
      return this.getEntry(key) != null;
   }

   final HashEntry getEntry(long key) {
      String[] strings = StringTable.getStrings();
      int hash = hash(key);
      HashEntry entry = this.table[indexFor(hash, this.indexMask)];

      while (true) {
         if (entry != null) {
            if (strings == null) {
               continue;
            }
            if (entry.key == key) {
               return entry;
            }
         } else if (strings != null) {
            return null;
         }
         entry = entry.next;
      }
   }

   public void put(long key, Object value) {
      int hash = hash(key);
      String[] strings = StringTable.getStrings();
      int slot = indexFor(hash, this.indexMask);
      HashEntry entry = this.table[slot];

      while (true) {
         if (entry != null) {
            if (strings == null) {
               continue;
            }
            if (entry.key == key) {
               // An existing key keeps its entry and chain position; only the value changes and
               // size stays the same.
               entry.value = value;
               return;
            }
         } else {
            ++this.modCount;
            this.addEntry(hash, key, value, slot);
            if (strings != null) {
               return;
            }
         }
         entry = entry.next;
      }
   }

   private void resize(int newCapacity) {
      HashEntry[] entries = this.table;
      String[] strings = StringTable.getStrings();
      int capacity = entries.length;
      if (strings != null) {
         // At 2^30 slots growth stops and threshold is raised so addEntry never asks again.
         if (capacity == 1073741824) {
            this.threshold = Integer.MAX_VALUE;
            return;
         }
         capacity = newCapacity;
      }

      HashEntry[] newTable = new HashEntry[capacity];
      this.transfer(newTable);
      this.table = newTable;
      this.indexMask = this.table.length - 1;
      // Growing 4096 to 8192 gives a threshold of 6144.
      this.threshold = (int)((float)newCapacity * this.loadFactor);
   }

   private void transfer(HashEntry[] newTable) {
      String[] strings = StringTable.getStrings();
      HashEntry[] oldTable = this.table;
      int length = newTable.length;
      int index = 0;

      while (strings == null && index == 0 || index < oldTable.length) {
         HashEntry entry = oldTable[index];
         if (entry != null) {
            oldTable[index] = null;

            HashEntry next;
            do {
               next = entry.next;
               // Uses the hash stored in the entry, so keys are not rehashed; each entry is pushed
               // onto the head of its new chain, reversing relative order.
               int slot = indexFor(entry.hash, length - 1);
               entry.next = newTable[slot];
               newTable[slot] = entry;
               entry = next;
            } while(next != null);
         }

         ++index;
      }
   }

   // Removes the entry for the key and returns its value.
   public Object getValue(long key) {
      String[] strings = StringTable.getStrings();
      HashEntry entry = this.removeEntry(key);
      return strings != null && entry == null ? null : entry.value;
   }

   final HashEntry removeEntry(long key) {
      int slot = indexFor(hash(key), this.indexMask);
      HashEntry previous = this.table[slot];
      String[] strings = StringTable.getStrings();
      HashEntry entry = previous;

      while (strings == null || entry != null) {
         HashEntry next = entry.next;
         if (strings == null) {
            continue;
         }
         if (entry.key == key) {
            ++this.modCount;
            --this.size;
            // Removing the head means the slot must point at the successor; otherwise the
            // predecessor is linked around the entry.
            if (previous == entry) {
               this.table[slot] = next;
            } else {
               previous.next = next;
            }

            return entry;
         }

         previous = entry;
         entry = next;
      }

      // The loop ends only once entry is null, so this reports no match.
      return entry;
   }

   private void addEntry(int hash, long key, Object value, int slot) {
      String[] strings = StringTable.getStrings();
      HashEntry entry = this.table[slot];
      // New entries go at the head of the chain, so insertion cost does not depend on chain
      // length.
      this.table[slot] = new HashEntry(hash, key, value, entry);
      if (strings == null) {
         this.resize(this.size);
      } else if (this.size++ >= this.threshold) {
         this.resize(2 * this.table.length);
      }
   }

   public double getUsage() {
      int used = 0;
      String[] strings = StringTable.getStrings();
      int index = 0;

      while (true) {
         if (index < this.table.length || strings == null && index == 0) {
            if (this.table[index] != null) {
               ++used;
            }
         } else if (strings != null) {
            // Occupied slots divided by entries: 100 entries in 80 slots gives 0.8, 1.0 means no
            // slot holds two entries, and size 0 yields NaN.
            return (double)1.0F * (double)used / (double)this.size;
         }

         ++index;
      }
   }

   static int hashOf(long key) {
      return hash(key);
   }

   static {
      // Each character is XORed with the seed combined with one of seven masks chosen by its
      // position modulo 7, and the result is interned into decoded.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int seed = 85;
      int index = 0;

      while(length > index) {
         char c = chars[index];
         int mask;
         switch(index % 7) {
         case 0:
            mask = 70;
            break;
         case 1:
            mask = 45;
            break;
         case 2:
            mask = 77;
            break;
         case 3:
            mask = 63;
            break;
         case 4:
            mask = 73;
            break;
         case 5:
            mask = 35;
            break;
         default:
            mask = 82;
         }

         chars[index] = (char)(c ^ (seed ^ mask));
         ++index;
      }

      decoded = (new String(chars)).intern();
   }
}
