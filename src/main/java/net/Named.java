/*
 * Pairs a name with a list and treats two instances as equal only when both the names and the
 * lists are equal, with hashCode built from the same two values.
 */
package net;

import java.util.List;

public class Named {
   private final String name;
   private final List items;

   public Named(String name, List items) {
      this.name = name;
      this.items = items;
   }

   public List getItems() {
      return this.items;
   }

   static String key(Named named) {
      return named.name;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }

      if (!(o instanceof Named)) {
         return false;
      }

      Named other = (Named)o;
      // A null name makes this line throw NullPointerException, as it does in hashCode.
      if (!this.name.equals(other.name)) {
         return false;
      }

      return this.items.equals(other.items);
   }

   @Override
   public int hashCode() {
      return 31 * this.name.hashCode() + this.items.hashCode();
   }

   static String nameOf(Named named) {
      return named.name;
   }
}
