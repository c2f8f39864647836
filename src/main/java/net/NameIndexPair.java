/*
 * Immutable holder that pairs a name with an integer index.
 */
package net;

public class NameIndexPair {
   public final String name;
   public final int index;

   public NameIndexPair(String name, int index) {
      this.name = name;
      this.index = index;
   }
}
