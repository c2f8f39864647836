/*
 * Spawn rule for a room that occupies a node together with its east, upper and upper-east
 * neighbours. canSpawnAt checks that those neighbours exist and are unmarked, and findSpawn marks
 * all four so later checks reject them, then builds a RoomPiece2.
 */
package net;

import java.util.Random;

class WallPlacementRule implements SpawnRule {
   private WallPlacementRule() {
   }

   @Override
   public StructurePiece findSpawn(Direction2 direction, TreeNode2 node, Random random) {
      // Call only after canSpawnAt succeeded, because the neighbours are dereferenced unchecked.
      node.marked = true;
      node.children[Direction2.EAST.getIndex()].marked = true;
      node.children[Direction2.UP.getIndex()].marked = true;
      node.children[Direction2.EAST.getIndex()].children[Direction2.UP.getIndex()].marked = true;
      return new RoomPiece2(direction, node, random);
   }

   @Override
   public boolean canSpawnAt(TreeNode2 node) {
      String VERBOSE = BoundedPiece.getStringKey();
      try {
         // With a non-null string key only the east neighbour has to exist.
         if (VERBOSE != null) {
            return node.present[Direction2.EAST.getIndex()];
         }

         // the east, upper and upper-east neighbours must all exist and still be unmarked
         if (!node.present[Direction2.EAST.getIndex()] || node.children[Direction2.EAST.getIndex()].marked || !node.present[Direction2.UP.getIndex()] || node.children[Direction2.UP.getIndex()].marked) {
            return false;
         }

         TreeNode2 east = node.children[Direction2.EAST.getIndex()];
         return east.present[Direction2.UP.getIndex()] && !east.children[Direction2.UP.getIndex()].marked;
      } catch (WrappedReportException exception) {
         throw rethrow(exception);
      }
   }

   // $FF: synthetic method
   WallPlacementRule(WallPlacementRule other) {
      // Lets other classes build an instance through the private constructor; the argument is
      // ignored.
      this();
   }

   private static WrappedReportException rethrow(WrappedReportException exception) {
      return exception;
   }
}
