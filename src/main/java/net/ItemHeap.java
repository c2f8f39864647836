/*
 * Keeps PathPoints in a binary min-heap ordered by totalCost, stored in an array. Each point
 * records its own array slot in heapIndex, and this is what lets changeDistance move a queued
 * point in place. dequeue sets heapIndex to -1, which addPoint reads as "not queued". Several
 * steps also branch on PathNavigator.getKey(); the notes below describe the case where it returns
 * null.
 */
package net;

public class ItemHeap {
   private PathPoint[] nodes;
   private int size;
   private static final String ERROR_MESSAGE = "".intern();

   public ItemHeap() {
      this.nodes = new PathPoint[1024];
   }

   public PathPoint addPoint(PathPoint point) {
      String mode = PathNavigator.getKey();
      // A heapIndex of 0 or more means the point is already queued, so adding it a second time is
      // rejected.
      if(mode == null && point.heapIndex >= 0) {
         throw new IllegalStateException(ERROR_MESSAGE);
      } else {
         // When the array is full, its capacity doubles, for example from 1024 to 2048.
         if((mode != null ? point.heapIndex : this.size) == this.nodes.length) {
            PathPoint[] grown = new PathPoint[this.size << 1];
            System.arraycopy(this.nodes, 0, grown, 0, this.size);
            this.nodes = grown;
         }

         // The new point is placed in the first free slot and then sifted up toward the root.
         this.nodes[this.size] = point;
         point.heapIndex = this.size;
         this.siftUp(this.size++);
         return point;
      }
   }

   public void clearPath() {
      // Only the count is reset; old references stay in the array until later adds overwrite them.
      this.size = 0;
   }

   /**
    * The heap must not be empty: with size 0, --size becomes -1 and indexing the array fails.
    */
   public PathPoint dequeue() {
      String mode = PathNavigator.getKey();
      PathPoint first = this.nodes[0];
      // The last element fills the root and its old slot is cleared, then sifting down restores
      // heap order.
      this.nodes[0] = this.nodes[--this.size];
      this.nodes[this.size] = null;
      if(mode != null) {
         return first;
      }

      if(this.size > 0) {
         this.siftDown(0);
      }

      first.heapIndex = -1;
      return first;
   }

   public void changeDistance(PathPoint point, float priority) {
      String mode = PathNavigator.getKey();
      float previous = point.totalCost;
      point.totalCost = priority;
      // A lower cost can only move the point toward the root, and any other change can only move
      // it away from the root. The point must already be in the heap so that heapIndex is valid.
      if(mode == null && priority < previous) {
         this.siftUp(point.heapIndex);
         return;
      }

      this.siftDown(point.heapIndex);
   }

   private void siftUp(int index) {
      PathPoint point = this.nodes[index];
      String mode = PathNavigator.getKey();
      float priority = point.totalCost;
      boolean skipBoundCheck = mode != null;

      while(skipBoundCheck || index > 0) {
         skipBoundCheck = false;
         // The parent slot is (i-1)>>1, so slot 5 has parent 2 and slot 2 has parent 0.
         int parentIndex = index - 1 >> 1;
         PathPoint parent = this.nodes[parentIndex];
         float parentPriority = parent.totalCost;
         int next = priority > parentPriority ? 1 : priority == parentPriority ? 0 : -1;
         if(mode == null) {
            // Climbing stops on a tie, so a point never moves above one of equal cost.
            if(next >= 0) {
               break;
            }

            // The parent moves down into the gap, and the rising point is written only once, after
            // the loop ends.
            this.nodes[index] = parent;
            parent.heapIndex = index;
            next = parentIndex;
         }

         index = next;
      }

      this.nodes[index] = point;
      point.heapIndex = index;
   }

   private void siftDown(int index) {
      String mode = PathNavigator.getKey();
      PathPoint point = this.nodes[index];
      float priority = point.totalCost;

      while(true) {
         // The children of slot i are 2i+1 and 2i+2, so slot 1 has children 3 and 4.
         int left = 1 + (index << 1);
         int right = left + 1;
         if(left >= this.size) {
            if(mode != null) {
               continue;
            }
            break;
         }

         PathPoint leftNode = this.nodes[left];
         float leftPriority = leftNode.totalCost;
         PathPoint rightNode;
         float rightPriority;
         if(right >= this.size) {
            rightNode = null;
            // A missing right child counts as infinitely costly, so the left child is chosen.
            rightPriority = Float.POSITIVE_INFINITY;
            if(mode != null) {
               rightNode = this.nodes[right];
               rightPriority = rightNode.totalCost;
            }
         } else {
            rightNode = this.nodes[right];
            rightPriority = rightNode.totalCost;
         }

         int order = leftPriority < rightPriority ? -1 : leftPriority == rightPriority ? 0 : 1;
         if(mode != null) {
            index = order;
            break;
         }

         // The cheaper child is compared with the point, and on a tie between the two children the
         // right one is used. Sifting stops once that child costs at least as much as the point.
         if(order < 0) {
            if(leftPriority >= priority) {
               break;
            }

            this.nodes[index] = leftNode;
            leftNode.heapIndex = index;
            index = left;
         } else {
            if(rightPriority >= priority) {
               break;
            }

            this.nodes[index] = rightNode;
            rightNode.heapIndex = index;
            index = right;
         }
      }

      this.nodes[index] = point;
      point.heapIndex = index;
   }

   public boolean isPathEmpty() {
      String mode = PathNavigator.getKey();
      if(mode != null) {
         return (this.size & 1) != 0;
      }

      // The heap counts as empty only when no points are queued.
      return this.size == 0;
   }
}
