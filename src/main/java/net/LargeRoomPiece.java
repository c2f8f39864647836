/*
 * Builds one 13 by 14 by 13 room piece. createPiece places a box beside a given point and rejects
 * it when invalid or overlapping, addChildren asks the start piece to attach more pieces, and
 * generateInBounds draws in local coordinates into the box it is handed. The room is a raised
 * floor on a cross-shaped base, with thick side walls, front and back doorways, fenced parapets, a
 * ceiling and a ticked center block.
 */
package net;

import java.util.List;
import java.util.Random;

public class LargeRoomPiece extends StructureComponent {

   public LargeRoomPiece() {}

   public LargeRoomPiece(int componentType, Random random, BoundingBox bounds, Direction2 facing) {
      super(componentType);
      this.facing = facing;
      this.bounds = bounds;
   }

   @Override
   public void addChildren(BoundedPiece start, List pieces, Random random) {
      // Throws ClassCastException unless start is a MansionStart; 5 and 3 repeat the magnitudes of
      // the -5 and -3 offsets in createPiece.
      MansionStart startPiece = (MansionStart)start;
      extendEastOrWest(startPiece, pieces, random, 5, 3, true);
   }

   public static LargeRoomPiece createPiece(List pieces, Random random, int x, int y, int z, Direction2 facing, int componentType) {
      // Size 13, 14, 13 matches the local range x 0..12, y 0..13, z 0..12 that generateInBounds
      // draws into.
      BoundingBox box = BoundingBox.adjacent(x, y, z, -5, -3, 0, 13, 14, 13, facing);
      // Null when the box fails isValidBounds or intersects any piece already listed.
      return !isValidBounds(box)?null:(BoundedPiece.findIntersecting(pieces, box) != null?null:new LargeRoomPiece(componentType, random, box, facing));
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox box) {
      this.fillRegionTwoStates(world, box, 0, 3, 0, 12, 4, 12, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      // Clears everything above the y 3..4 floor; it must come before the wall fills or it would
      // erase them.
      this.fillRegionTwoStates(world, box, 0, 5, 0, 12, 13, 12, Blocks2.air.getDefaultState(), Blocks2.air.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 5, 0, 1, 12, 12, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 11, 5, 0, 12, 12, 12, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      // Front and back walls fill x 2..4 and 8..10 from y 5 but x 5..7 only from y 9, leaving a
      // 3-wide, 4-high gap at y 5..8.
      this.fillRegionTwoStates(world, box, 2, 5, 11, 4, 12, 12, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 8, 5, 11, 10, 12, 12, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 5, 9, 11, 7, 12, 12, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 2, 5, 0, 4, 12, 1, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 8, 5, 0, 10, 12, 1, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 5, 9, 0, 7, 12, 1, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 2, 11, 2, 10, 12, 10, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      // Fences the top row of the front gap only, so it is 3 high while the back gap stays 4.
      this.fillRegionTwoStates(world, box, 5, 8, 0, 7, 8, 0, Blocks2.fence.getDefaultState(), Blocks2.fence.getDefaultState(), false);

      // i takes 1, 3, 5, 7, 9, 11: fences at y 10..11 replace wall at odd positions on all four
      // faces, and at y 13 odd positions get wall, even positions 2..12 fence.
      for(int i = 1; i <= 11; i += 2) {
         this.fillRegionTwoStates(world, box, i, 10, 0, i, 11, 0, Blocks2.fence.getDefaultState(), Blocks2.fence.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, i, 10, 12, i, 11, 12, Blocks2.fence.getDefaultState(), Blocks2.fence.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 0, 10, i, 0, 11, i, Blocks2.fence.getDefaultState(), Blocks2.fence.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 12, 10, i, 12, 11, i, Blocks2.fence.getDefaultState(), Blocks2.fence.getDefaultState(), false);
         this.placeBlock(world, Blocks2.wallBlock.getDefaultState(), i, 13, 0, box);
         this.placeBlock(world, Blocks2.wallBlock.getDefaultState(), i, 13, 12, box);
         this.placeBlock(world, Blocks2.wallBlock.getDefaultState(), 0, 13, i, box);
         this.placeBlock(world, Blocks2.wallBlock.getDefaultState(), 12, 13, i, box);
         this.placeBlock(world, Blocks2.fence.getDefaultState(), i + 1, 13, 0, box);
         this.placeBlock(world, Blocks2.fence.getDefaultState(), i + 1, 13, 12, box);
         this.placeBlock(world, Blocks2.fence.getDefaultState(), 0, 13, i + 1, box);
         this.placeBlock(world, Blocks2.fence.getDefaultState(), 12, 13, i + 1, box);
      }

      // The loop never reaches index 0, so corner (0, 13, 0) is set here.
      this.placeBlock(world, Blocks2.fence.getDefaultState(), 0, 13, 0, box);
      this.placeBlock(world, Blocks2.fence.getDefaultState(), 0, 13, 12, box);
      this.placeBlock(world, Blocks2.fence.getDefaultState(), 0, 13, 0, box);
      this.placeBlock(world, Blocks2.fence.getDefaultState(), 12, 13, 0, box);

      // z takes 3, 5, 7, 9; fences go into the inner layers x 1 and x 11 of the two-thick side
      // walls.
      for(int z = 3; z <= 9; z += 2) {
         this.fillRegionTwoStates(world, box, 1, 7, z, 1, 8, z, Blocks2.fence.getDefaultState(), Blocks2.fence.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 11, 7, z, 11, 8, z, Blocks2.fence.getDefaultState(), Blocks2.fence.getDefaultState(), false);
      }

      // Under the floor, y 2 is a plus shape: x 4..8 across full depth and z 4..8 across full
      // width.
      this.fillRegionTwoStates(world, box, 4, 2, 0, 8, 2, 12, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 2, 4, 12, 2, 8, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      // At y 0..1 only the four arms are filled; the center x 4..8, z 4..8 is left alone apart
      // from the shaft below.
      this.fillRegionTwoStates(world, box, 4, 0, 0, 8, 1, 3, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 4, 0, 9, 8, 1, 12, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 0, 0, 4, 3, 1, 8, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 9, 0, 4, 12, 1, 8, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);

      // Columns start at local y -1 under the outer three rows of the front and back arms; 12 - z
      // mirrors z 0..2 to 12..10.
      for(int x = 4; x <= 8; ++x) {
         for(int z = 0; z <= 2; ++z) {
            this.fillColumnDown(world, Blocks2.wallBlock.getDefaultState(), x, -1, z, box);
            this.fillColumnDown(world, Blocks2.wallBlock.getDefaultState(), x, -1, 12 - z, box);
         }
      }

      for(int x = 0; x <= 2; ++x) {
         for(int z = 4; z <= 8; ++z) {
            this.fillColumnDown(world, Blocks2.wallBlock.getDefaultState(), x, -1, z, box);
            this.fillColumnDown(world, Blocks2.wallBlock.getDefaultState(), 12 - x, -1, z, box);
         }
      }

      // The middle of this 3 by 3 pad is then replaced by the center block, so the pad must come
      // first.
      this.fillRegionTwoStates(world, box, 5, 5, 5, 7, 5, 7, Blocks2.wallBlock.getDefaultState(), Blocks2.wallBlock.getDefaultState(), false);
      // Cuts a one-block shaft at (6, 6) through the y 2 slab and the floor, capped below by wall
      // at y 0.
      this.fillRegionTwoStates(world, box, 6, 1, 6, 6, 4, 6, Blocks2.air.getDefaultState(), Blocks2.air.getDefaultState(), false);
      this.placeBlock(world, Blocks2.wallBlock.getDefaultState(), 6, 0, 6, box);
      this.placeBlock(world, Blocks2.centerBlock.getDefaultState(), 6, 5, 6, box);
      BlockPos centerPos = new BlockPos(this.getWorldX(6, 6), this.getWorldY(5), this.getWorldZ(6, 6));
      // the center block only gets its update tick when it lies inside the box being generated
      if (box.contains(centerPos)) {
         world.updateBlockTick(Blocks2.centerBlock, centerPos, random);
      }
      return true;
   }
}
