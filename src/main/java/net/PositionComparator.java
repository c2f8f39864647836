/*
 * Sorts entities by squared distance to one fixed block position, nearest first.
 */
package net;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

class PositionComparator implements Comparator {
   private final BlockPos pos;

   PositionComparator(BlockPos pos) {
      this.pos = pos;
   }

   public int compare(Entity2 first, Entity2 second) {
      // Squared distance keeps the same order as true distance without a square root; equal
      // distances compare as 0.
      return ComparisonChain.start().compare(first.getDistanceSq(this.pos), second.getDistanceSq(this.pos)).result();
   }

   @Override
   public int compare(Object first, Object second) {
      // Raw Comparator bridge; elements that are not Entity2 fail with ClassCastException.
      return this.compare((Entity2)first, (Entity2)second);
   }
}
