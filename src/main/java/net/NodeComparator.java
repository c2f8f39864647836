/*
 * Orders search nodes by path cost plus squared target distance, lowest first.
 */
package net;

import java.util.Comparator;

public class NodeComparator implements Comparator {
   final PathFinder2 owner;

   public NodeComparator(PathFinder2 owner) {
      this.owner = owner;
   }

   public int compareNodes(SearchNode a, SearchNode b) {
      // The int cast drops fractions, so totals 10.4 and 10.0 compare equal.
      return (int)(a.getTargetDistanceSq() + a.getPathCost() - (b.getTargetDistanceSq() + b.getPathCost()));
   }

   @Override
   public int compare(Object o, Object o1) {
      return this.compareNodes((SearchNode)o, (SearchNode)o1);
   }
}
