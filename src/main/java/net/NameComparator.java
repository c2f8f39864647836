/*
 * Orders ResourceId values by comparing their toString forms lexicographically. The raw compare
 * casts both arguments, so non-ResourceId objects throw ClassCastException.
 */
package net;

import java.util.Comparator;

class NameComparator implements Comparator
{
   final ModelGraphLoader owner;

   NameComparator(ModelGraphLoader owner) {
      this.owner = owner;
   }

   public int compareNames(ResourceId first, ResourceId second) {
      return first.toString().compareTo(second.toString());
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compareNames((ResourceId)first, (ResourceId)second);
   }
}
