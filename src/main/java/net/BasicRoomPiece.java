/*
 * Builds one square room piece of a larger generated structure, 13 by 13 blocks and 14 high in
 * local coordinates, turned by a facing direction. createPiece computes the oriented box and
 * returns null if the box is invalid or overlaps a piece already in the list. addChildren asks the
 * MansionStart to extend the structure twice from this room. generateInBounds places blocks in
 * layers: floor and walls, rooftop rim, a central staircase, planters with stair edging, then a
 * cross-shaped foundation, passing the given bounds to every placement call. It also reads a
 * string key through BoundedPiece and, when KeyHolder has none, sets one.
 */
package net;

import java.util.List;
import java.util.Random;

public class BasicRoomPiece extends StructureComponent {
   public BasicRoomPiece() {
   }

   /**
    * Depth goes to the superclass, while facing and bounds are stored on inherited fields; the box
    * is meant to be the one built by createPiece.
    */
   public BasicRoomPiece(int depth, Random random, BoundingBox bounds, Direction2 facing) {
      super(depth);
      this.facing = facing;
      this.bounds = bounds;
   }

   @Override
   public void addChildren(BoundedPiece structure, List pieces, Random random) {
      // The cast means any structure that is not a MansionStart throws ClassCastException. The two
      // calls differ only in the second offset argument, 3 versus 11.
      this.extendEastOrWest((MansionStart)structure, pieces, random, 5, 3, true);
      this.extendEastOrWest((MansionStart)structure, pieces, random, 5, 11, true);
   }

   public static BasicRoomPiece createPiece(List pieces, Random random, int x, int y, int z, Direction2 facing, int depth) {
      // Because the result is null when the box is invalid or intersects an existing piece,
      // callers must check for null before adding it.
      BoundingBox box = BoundingBox.createOriented(x, y, z, -5, -3, 0, 13, 14, 13, facing);
      return !isValidBounds(box) || BoundedPiece.findIntersecting(pieces, box) != null?null:new BasicRoomPiece(depth, random, box, facing);
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox bounds) {
      BoundedPiece.getStringKey();
      // The floor slab at y 3-4 is placed first, and then everything up to y 13 is cleared. Walls
      // must come after the air fill, or it would erase them.
      this.fillRegionTwoStates(world, bounds, 0, 3, 0, 12, 4, 12, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 0, 5, 0, 12, 13, 12, Blocks2.air.getDefaultState(), Blocks2.air.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 0, 5, 0, 1, 12, 12, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 11, 5, 0, 12, 12, 12, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      // The end walls at z 0-1 and z 11-12 are built in three parts. The middle part, x 5-7,
      // starts at y 9, which leaves a 3-wide, 4-high opening at y 5-8 on each end.
      this.fillRegionTwoStates(world, bounds, 2, 5, 11, 4, 12, 12, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 8, 5, 11, 10, 12, 12, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 5, 9, 11, 7, 12, 12, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 2, 5, 0, 4, 12, 1, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 8, 5, 0, 10, 12, 1, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 5, 9, 0, 7, 12, 1, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      // This is the ceiling slab at y 11-12 over the interior, x and z 2 to 10.
      this.fillRegionTwoStates(world, bounds, 2, 11, 2, 10, 12, 10, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);

      int i;
      // i runs 1, 3, ..., 11. Odd positions get two-high railing at y 10-11 in all four walls. On
      // the rim at y 13, odd positions get masonry and even ones (i + 1 = 2 to 12) get railing, so
      // the two alternate along each edge.
      for(i = 1; i <= 11; i += 2) {
         this.fillRegionTwoStates(world, bounds, i, 10, 0, i, 11, 0, Blocks2.railing.getDefaultState(), Blocks2.railing.getDefaultState(), false);
         this.fillRegionTwoStates(world, bounds, i, 10, 12, i, 11, 12, Blocks2.railing.getDefaultState(), Blocks2.railing.getDefaultState(), false);
         this.fillRegionTwoStates(world, bounds, 0, 10, i, 0, 11, i, Blocks2.railing.getDefaultState(), Blocks2.railing.getDefaultState(), false);
         this.fillRegionTwoStates(world, bounds, 12, 10, i, 12, 11, i, Blocks2.railing.getDefaultState(), Blocks2.railing.getDefaultState(), false);
         this.placeBlock(world, Blocks2.masonry.getDefaultState(), i, 13, 0, bounds);
         this.placeBlock(world, Blocks2.masonry.getDefaultState(), i, 13, 12, bounds);
         this.placeBlock(world, Blocks2.masonry.getDefaultState(), 0, 13, i, bounds);
         this.placeBlock(world, Blocks2.masonry.getDefaultState(), 12, 13, i, bounds);
         this.placeBlock(world, Blocks2.railing.getDefaultState(), i + 1, 13, 0, bounds);
         this.placeBlock(world, Blocks2.railing.getDefaultState(), i + 1, 13, 12, bounds);
         this.placeBlock(world, Blocks2.railing.getDefaultState(), 0, 13, i + 1, bounds);
         this.placeBlock(world, Blocks2.railing.getDefaultState(), 12, 13, i + 1, bounds);
      }

      // The loop never reaches the corner (0, 13, 0), because it places rails only at coordinates
      // 2 and up and masonry only at odd ones. These calls set the rim corners to railing.
      this.placeBlock(world, Blocks2.railing.getDefaultState(), 0, 13, 0, bounds);
      this.placeBlock(world, Blocks2.railing.getDefaultState(), 0, 13, 12, bounds);
      this.placeBlock(world, Blocks2.railing.getDefaultState(), 0, 13, 0, bounds);
      this.placeBlock(world, Blocks2.railing.getDefaultState(), 12, 13, 0, bounds);

      // Railing goes at y 7-8 in the side walls x 1 and x 11, at z 3, 5, 7 and 9.
      for(i = 3; i <= 9; i += 2) {
         this.fillRegionTwoStates(world, bounds, 1, 7, i, 1, 8, i, Blocks2.railing.getDefaultState(), Blocks2.railing.getDefaultState(), false);
         this.fillRegionTwoStates(world, bounds, 11, 7, i, 11, 8, i, Blocks2.railing.getDefaultState(), Blocks2.railing.getDefaultState(), false);
      }

      // For the central staircase, step j (0 to 6) sits at y 5 + j and z = j + 4, three wide at x
      // 5-7. For example, j = 3 gives stairs at y 8, z 7, masonry from y 5 to 7 below them, and
      // air from y 9 to 12 above.
      int stairsMeta = this.getFacingRotation(Blocks2.stairs, 3);
      int j = 0;

      while(j <= 6) {
         int z = j + 4;

         for(int x = 5; x <= 7; ++x) {
            this.placeBlock(world, Blocks2.stairs.getStateFromMeta(stairsMeta), x, 5 + j, z, bounds);
         }

         // Supports for z 5-8 are filled from the floor. For z 9-10 they start at y 8, which
         // leaves y 5-7 open under the upper steps. Step z 4 (j = 0) rests directly on the floor.
         if(z >= 5 && z <= 8) {
            this.fillRegionTwoStates(world, bounds, 5, 5, z, 7, j + 4, z, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
         } else if(z >= 9 && z <= 10) {
            this.fillRegionTwoStates(world, bounds, 5, 8, z, 7, j + 4, z, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
         }

         // The four-high headroom clear cuts through the ceiling slab from j = 2 on. It is skipped
         // at j = 0, where that space is still air from the earlier fill.
         if(j >= 1) {
            this.fillRegionTwoStates(world, bounds, 5, 6 + j, z, 7, 9 + j, z, Blocks2.air.getDefaultState(), Blocks2.air.getDefaultState(), false);
         }

         ++j;
      }

      // This places one more step row past the loop, at y 12, z 11. The rim above it at y 13, z
      // 12, x 5-7 is cleared just after.
      for(j = 5; j <= 7; ++j) {
         this.placeBlock(world, Blocks2.stairs.getStateFromMeta(stairsMeta), j, 12, 11, bounds);
      }

      // Railing replaces the outer blocks of the z 7 support at x 5 and x 7, y 6-7.
      this.fillRegionTwoStates(world, bounds, 5, 6, 7, 5, 7, 7, Blocks2.railing.getDefaultState(), Blocks2.railing.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 7, 6, 7, 7, 7, 7, Blocks2.railing.getDefaultState(), Blocks2.railing.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 5, 13, 12, 7, 13, 12, Blocks2.air.getDefaultState(), Blocks2.air.getDefaultState(), false);
      // Masonry at y 5 borders the two planter beds: corner blocks at x 2-3 and 9-10, plus strips
      // along x 2 and x 10 for z 4-8.
      this.fillRegionTwoStates(world, bounds, 2, 5, 2, 3, 5, 3, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 2, 5, 9, 3, 5, 10, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 2, 5, 4, 2, 5, 8, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 9, 5, 2, 10, 5, 3, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 9, 5, 9, 10, 5, 10, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 10, 5, 4, 10, 5, 8, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      // j is reused here to hold the stair metadata for rotation 0. leftMeta (rotation 1) orients
      // the stairs at x 4 and j the stairs at x 8, both at z 2-3 and 9-10.
      j = this.getFacingRotation(Blocks2.stairs, 0);
      int leftMeta = this.getFacingRotation(Blocks2.stairs, 1);
      this.placeBlock(world, Blocks2.stairs.getStateFromMeta(leftMeta), 4, 5, 2, bounds);
      this.placeBlock(world, Blocks2.stairs.getStateFromMeta(leftMeta), 4, 5, 3, bounds);
      this.placeBlock(world, Blocks2.stairs.getStateFromMeta(leftMeta), 4, 5, 9, bounds);
      this.placeBlock(world, Blocks2.stairs.getStateFromMeta(leftMeta), 4, 5, 10, bounds);
      this.placeBlock(world, Blocks2.stairs.getStateFromMeta(j), 8, 5, 2, bounds);
      this.placeBlock(world, Blocks2.stairs.getStateFromMeta(j), 8, 5, 3, bounds);
      this.placeBlock(world, Blocks2.stairs.getStateFromMeta(j), 8, 5, 9, bounds);
      this.placeBlock(world, Blocks2.stairs.getStateFromMeta(j), 8, 5, 10, bounds);
      // The planter bed bases replace the floor at y 4, with tops at y 5, covering x 3-4 and 8-9
      // over z 4-8 inside the masonry border.
      this.fillRegionTwoStates(world, bounds, 3, 4, 4, 4, 4, 8, Blocks2.planterBase.getDefaultState(), Blocks2.planterBase.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 8, 4, 4, 9, 4, 8, Blocks2.planterBase.getDefaultState(), Blocks2.planterBase.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 3, 5, 4, 4, 5, 8, Blocks2.planterTop.getDefaultState(), Blocks2.planterTop.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 8, 5, 4, 9, 5, 8, Blocks2.planterTop.getDefaultState(), Blocks2.planterTop.getDefaultState(), false);
      // The foundation layer at y 2 is a plus shape made of two 5-wide bands. Layers y 0-1 fill
      // only the four arm ends, so the centre (x and z 4 to 8) at y 0-1 is left as it was.
      this.fillRegionTwoStates(world, bounds, 4, 2, 0, 8, 2, 12, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 0, 2, 4, 12, 2, 8, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 4, 0, 0, 8, 1, 3, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 4, 0, 9, 8, 1, 12, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 0, 0, 4, 3, 1, 8, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);
      this.fillRegionTwoStates(world, bounds, 9, 0, 4, 12, 1, 8, Blocks2.masonry.getDefaultState(), Blocks2.masonry.getDefaultState(), false);

      // Columns start at y -1, one below the lowest foundation layer, under the outer three rows
      // of each arm: x 4-8 at z 0-2 and z 10-12 here, then x 0-2 and x 10-12 at z 4-8.
      for(int outer = 4; outer <= 8; ++outer) {
         for(int inner = 0; inner <= 2; ++inner) {
            this.fillColumnDown(world, Blocks2.masonry.getDefaultState(), outer, -1, inner, bounds);
            this.fillColumnDown(world, Blocks2.masonry.getDefaultState(), outer, -1, 12 - inner, bounds);
         }
      }

      for(int outer = 0; outer <= 2; ++outer) {
         for(int inner = 4; inner <= 8; ++inner) {
            this.fillColumnDown(world, Blocks2.masonry.getDefaultState(), outer, -1, inner, bounds);
            this.fillColumnDown(world, Blocks2.masonry.getDefaultState(), 12 - outer, -1, inner, bounds);
         }
      }

      // When KeyHolder reports no key, a fixed string is stored through the static
      // BoundedPiece.setStringKey.
      if(KeyHolder.getKey() == null) {
         BoundedPiece.setStringKey("kcFo6");
      }

      // The method always returns true; the bounds passed in limit placement but not the result.
      return true;
   }
}
