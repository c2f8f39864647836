/*
 * Holds a pair of ints plus a count that starts at zero; the constructor sets only the pair.
 */
package net;

public class IntPair3 {
   public int first = 0;
   public int second = 0;
   public int count = 0;

   public IntPair3(int first, int second) {
      this.first = first;
      this.second = second;
   }
}
