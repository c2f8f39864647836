/*
 * Builds a double-width corridor piece whose local x range 0..15 is split into two halves, each
 * driven by a tree node: this.links for x 0..7 and its east child for x 8..15. The node's level
 * decides whether floors are generated, and each node's missing UP child decides whether its half
 * gets a roof layer at y 4. Walls are then laid in alternating wall/roof/wall rows at y 1..3, with
 * a central block at x 5..10. Finally, 2-by-2 openings are cleared in the outer walls wherever a
 * node's present flag marks a neighbour in that direction.
 */
package net;

import java.util.Random;

public class CorridorPiece5 extends StructurePiece {
   public CorridorPiece5() {
   }

   public CorridorPiece5(Direction2 facing, TreeNode2 node, Random random) {
      super(1, facing, node, 2, 1, 1);
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox box) {
      // The east child must be non-null, because its children and present arrays are read
      // unconditionally below.
      TreeNode2 eastNode = this.links.children[Direction2.EAST.getIndex()];
      TreeNode2 node = this.links;
      // Integer division means a level of 24 gives 0 and skips the floors, while 25 or more gives
      // at least 1 and generates both halves' floors.
      if (this.links.level / 25 > 0) {
         this.generateFloor(world, box, 8, 0, eastNode.present[Direction2.DOWN.getIndex()]);
         this.generateFloor(world, box, 0, 0, node.present[Direction2.DOWN.getIndex()]);
      }

      if (node.children[Direction2.UP.getIndex()] == null) {
         this.fillArea(world, box, 1, 4, 1, 7, 4, 6, roof);
      }

      if (eastNode.children[Direction2.UP.getIndex()] == null) {
         this.fillArea(world, box, 8, 4, 1, 14, 4, 6, roof);
      }

      // The walls are filled top-down in three horizontal rows (y 3 wall, y 2 roof, y 1 wall);
      // each row covers the west edge x 0, the east edge x 15, and the z 0 and z 7 edges.
      this.fillWithBlocks(world, box, 0, 3, 0, 0, 3, 7, wall, wall, false);
      this.fillWithBlocks(world, box, 15, 3, 0, 15, 3, 7, wall, wall, false);
      this.fillWithBlocks(world, box, 1, 3, 0, 15, 3, 0, wall, wall, false);
      this.fillWithBlocks(world, box, 1, 3, 7, 14, 3, 7, wall, wall, false);
      this.fillWithBlocks(world, box, 0, 2, 0, 0, 2, 7, roof, roof, false);
      this.fillWithBlocks(world, box, 15, 2, 0, 15, 2, 7, roof, roof, false);
      this.fillWithBlocks(world, box, 1, 2, 0, 15, 2, 0, roof, roof, false);
      this.fillWithBlocks(world, box, 1, 2, 7, 14, 2, 7, roof, roof, false);
      this.fillWithBlocks(world, box, 0, 1, 0, 0, 1, 7, wall, wall, false);
      this.fillWithBlocks(world, box, 15, 1, 0, 15, 1, 7, wall, wall, false);
      this.fillWithBlocks(world, box, 1, 1, 0, 15, 1, 0, wall, wall, false);
      this.fillWithBlocks(world, box, 1, 1, 7, 14, 1, 7, wall, wall, false);
      // Solid central block at x 5..10 from z 0 to 4; its middle row is then overlaid with the
      // roof material at x 6..9, and trim is set at the row's inner corners.
      this.fillWithBlocks(world, box, 5, 1, 0, 10, 1, 4, wall, wall, false);
      this.fillWithBlocks(world, box, 6, 2, 0, 9, 2, 3, roof, roof, false);
      this.fillWithBlocks(world, box, 5, 3, 0, 10, 3, 4, wall, wall, false);
      this.setBlockState(world, trim, 6, 2, 3, box);
      this.setBlockState(world, trim, 9, 2, 3, box);

      // Clearing runs after the walls are filled, so the doorways cut through them; the west half
      // only opens south, north and west, since its east side joins the other half.
      if (node.present[Direction2.SOUTH.getIndex()]) {
         this.clearArea(world, box, 3, 1, 0, 4, 2, 0, false);
      }

      if (node.present[Direction2.NORTH.getIndex()]) {
         this.clearArea(world, box, 3, 1, 7, 4, 2, 7, false);
      }

      if (node.present[Direction2.WEST.getIndex()]) {
         this.clearArea(world, box, 0, 1, 3, 0, 2, 4, false);
      }

      // The east half's south and north doorways sit at x 11..12, the mirror of the west half's x
      // 3..4.
      if (eastNode.present[Direction2.SOUTH.getIndex()]) {
         this.clearArea(world, box, 11, 1, 0, 12, 2, 0, false);
      }

      if (eastNode.present[Direction2.NORTH.getIndex()]) {
         this.clearArea(world, box, 11, 1, 7, 12, 2, 7, false);
      }

      if (eastNode.present[Direction2.EAST.getIndex()]) {
         this.clearArea(world, box, 15, 1, 3, 15, 2, 4, false);
      }

      return true;
   }
}
