/*
 * Orders counted slots: a smaller first count gives -1, and ties fall to a case-insensitive label
 * comparison with the operands swapped, giving descending label order; compare casts raw objects
 * to slots.
 */
package net;

import java.util.Comparator;

class IndexNameComparator implements Comparator {
   public int compareEntries(CountedSlot first, CountedSlot second) {
      Entity2[] registry = AbstractElement.getRegistry();

      int count = first.getCount();
      int otherCount = second.getCount();
      // Only with a null registry does a larger first count return 1; otherwise a larger first
      // count also falls through to the label comparison.
      if(registry == null) {
         if(count > otherCount) {
            return 1;
         }

         count = first.getCount();
         otherCount = second.getCount();
      }

      if(count < otherCount) {
         return -1;
      }

      return second.getLabel().compareToIgnoreCase(first.getLabel());
   }

   public int compare(Object first, Object second) {
      return this.compareEntries((CountedSlot)first, (CountedSlot)second);
   }
}
