/*
 * A spawn rule that accepts a node only when it has no neighbor flagged west, east, north, south
 * or up. On a spawn it marks the node and builds a MansionSmallRoom.
 */
package net;

import java.util.Random;

class NeighborCheck implements SpawnRule {
	@Override
	public boolean canSpawnAt(TreeNode2 node) {
		// When the key is null, the five flags are checked in turn and any one that is set rejects
		// the node; the down flag is never consulted.
		String r0 = BoundedPiece.getStringKey();
		try {
			boolean present = node.present[Direction2.WEST.getIndex()];
			if (r0 != null)
				return present;
			if (present)
				return false;
			present = node.present[Direction2.EAST.getIndex()];
			if (r0 != null)
				return present;
			if (present)
				return false;
			present = node.present[Direction2.NORTH.getIndex()];
			if (r0 != null)
				return present;
			if (present)
				return false;
			present = node.present[Direction2.SOUTH.getIndex()];
			if (r0 != null)
				return present;
			if (present)
				return false;
			present = node.present[Direction2.UP.getIndex()];
			if (r0 != null)
				return present;
			if (present)
				return false;
			return true;
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
	}

	@Override
	public StructurePiece findSpawn(Direction2 direction, TreeNode2 node, Random random) {
		// Flags the node as marked before the room is built from the same direction, node and
		// random.
		node.marked = true;
      return new MansionSmallRoom(direction, node, random);
   }

   private NeighborCheck() {
   }

   /**
    * Ignores its argument and delegates to the private no-arg constructor.
    */
   NeighborCheck(NeighborCheck other) {
      this();
   }
   private static WrappedReportException rethrow(WrappedReportException exc) {
	return exc;

}
}
