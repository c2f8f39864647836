/*
 * Orders Property2 values by name using case-sensitive String.compareTo. The raw compare method
 * casts both arguments, so passing any other type throws ClassCastException.
 */
package net;

import java.util.Comparator;

class PropertyComparator implements Comparator {
   final EntryGroup group;

   PropertyComparator(EntryGroup group) {
      this.group = group;
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compareProperties((Property2)first, (Property2)second);
   }

   public int compareProperties(Property2 first, Property2 second) {
      return first.getName().compareTo(second.getName());
   }
}
