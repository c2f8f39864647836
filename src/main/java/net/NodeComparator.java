package net;

import java.util.Comparator;

public class NodeComparator implements Comparator {
   final PathFinder2 parent;

   public NodeComparator(PathFinder2 parent) {
      this.parent = parent;
   }

   public int compareExtents(SearchNode a, SearchNode b) {
      return (int)(a.getCost() + a.getDistance() - (b.getCost() + b.getDistance()));
   }

   @Override
   public int compare(Object o, Object o1) {
      return this.compareExtents((SearchNode)o, (SearchNode)o1);
   }
}
