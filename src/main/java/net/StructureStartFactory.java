/*
 * Spawn rule that is always eligible. When chosen, it sets the tree node's marked flag and builds
 * a MansionSmallRoom facing the given direction.
 */
package net;

import java.util.Random;

class StructureStartFactory implements SpawnRule {
   private StructureStartFactory() {
   }

   @Override
   public boolean canSpawnAt(TreeNode2 node) {
      return true;
   }

   @Override
   public StructurePiece findSpawn(Direction2 direction, TreeNode2 node, Random random) {
      // Sets the node's marked flag before the room is built from it.
      node.marked = true;
      return new MansionSmallRoom(direction, node, random);
   }

   // accessor constructor for the enclosing code
   StructureStartFactory(StructureStartFactory other) {
      this();
   }
}
