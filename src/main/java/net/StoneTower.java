/*
 * Tower piece with a local footprint of x 0 to 4 and z 0 to 8, and a height of 12. create rejects
 * boxes that are invalid or that overlap existing pieces. generateInBounds aligns the piece to the
 * ground once and carves the interior. It then builds cobblestone walls and floors, adds stairs,
 * panes, torches, a ladder and a door, fills the columns above and below, and spawns villagers.
 */
package net;

import java.util.List;
import java.util.Random;

public class StoneTower extends StructurePiece2 {
   public StoneTower() {
   }

   public StoneTower(StartWell start, int depth, Random random, BoundingBox box, Direction2 facing) {
      super(start, depth);
      this.facing = facing;
      this.bounds = box;
   }

   public static StoneTower create(
      StartWell start, List pieces, Random random, int x, int y, int z, Direction2 facing, int depth
   ) {
      // Sizes 5, 12 and 9 match the loops below: x under 5, z under 9, and columns filled from y
      // 12.
      BoundingBox box = BoundingBox.of(x, y, z, 0, 0, 0, 5, 12, 9, facing);
      // Returns null on an invalid or intersecting box, so callers must handle null.
      return !isValidBox(box) ? null : (BoundedPiece.findIntersecting(pieces, box) != null ? null : new StoneTower(start, depth, random, box, facing));
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox box) {
      String key = BoundedPiece.getStringKey();
      int ladderMeta;
      // With a key present, the ladder metadata is taken from groundLevel and the shell is not
      // built.
      if (key != null) {
         ladderMeta = this.groundLevel;
      } else {
         // A negative groundLevel means not yet computed, so the average is computed once and
         // reused on later calls.
         if (this.groundLevel < 0) {
            this.groundLevel = computeAverageHeight(world, box);
            // Nothing is placed in this case, and groundLevel stays negative, so the next call
            // computes it again.
            if (this.groundLevel < 0) {
               return true;
            } else {
               // Shifts by groundLevel minus maxY plus 11. For example, ground 64 with maxY 80
               // moves by minus 5, leaving maxY at 75, which is 11 above ground.
               this.bounds.move(0, this.groundLevel - this.bounds.maxY + 12 - 1, 0);
            }
         }

         // The interior is carved before the walls, so the cobblestone fills that follow overwrite
         // any overlap.
         this.fillRegionTwoStates(world, box, 1, 1, 1, 3, 3, 7, Blocks3.air.getDefaultState(), Blocks3.air.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 1, 5, 1, 3, 9, 3, Blocks3.air.getDefaultState(), Blocks3.air.getDefaultState(), false);
         // Ground-floor slab at y 0 across the full depth, from z 0 to z 8.
         this.fillRegionTwoStates(world, box, 1, 0, 0, 3, 0, 8, Blocks3.cobblestone.getDefaultState(), Blocks3.cobblestone.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 1, 1, 0, 3, 10, 0, Blocks3.cobblestone.getDefaultState(), Blocks3.cobblestone.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 0, 1, 1, 0, 10, 3, Blocks3.cobblestone.getDefaultState(), Blocks3.cobblestone.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 4, 1, 1, 4, 10, 3, Blocks3.cobblestone.getDefaultState(), Blocks3.cobblestone.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 0, 0, 4, 0, 4, 7, Blocks3.cobblestone.getDefaultState(), Blocks3.cobblestone.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 4, 0, 4, 4, 4, 7, Blocks3.cobblestone.getDefaultState(), Blocks3.cobblestone.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 1, 1, 8, 3, 4, 8, Blocks3.cobblestone.getDefaultState(), Blocks3.cobblestone.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 1, 5, 4, 3, 10, 4, Blocks3.cobblestone.getDefaultState(), Blocks3.cobblestone.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 1, 5, 5, 3, 5, 7, Blocks3.cobblestone.getDefaultState(), Blocks3.cobblestone.getDefaultState(), false);
         // Full 5 by 5 slabs at y 9 and y 4 form the upper floors over the tower section.
         this.fillRegionTwoStates(world, box, 0, 9, 0, 4, 9, 4, Blocks3.cobblestone.getDefaultState(), Blocks3.cobblestone.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 0, 4, 0, 4, 4, 4, Blocks3.cobblestone.getDefaultState(), Blocks3.cobblestone.getDefaultState(), false);
         // Four blocks at y 11 sit on the midpoints of the top edges.
         this.placeBlock(world, Blocks3.cobblestone.getDefaultState(), 0, 11, 2, box);
         this.placeBlock(world, Blocks3.cobblestone.getDefaultState(), 4, 11, 2, box);
         this.placeBlock(world, Blocks3.cobblestone.getDefaultState(), 2, 11, 0, box);
         this.placeBlock(world, Blocks3.cobblestone.getDefaultState(), 2, 11, 4, box);
         this.placeBlock(world, Blocks3.cobblestone.getDefaultState(), 1, 1, 6, box);
         this.placeBlock(world, Blocks3.cobblestone.getDefaultState(), 1, 1, 7, box);
         this.placeBlock(world, Blocks3.cobblestone.getDefaultState(), 2, 1, 7, box);
         this.placeBlock(world, Blocks3.cobblestone.getDefaultState(), 3, 1, 6, box);
         this.placeBlock(world, Blocks3.cobblestone.getDefaultState(), 3, 1, 7, box);
         // facingMeta turns a base direction into metadata that suits this piece's facing, so the
         // stairs turn with the piece.
         this.placeBlock(world, Blocks3.stairs.getStateFromMeta(this.facingMeta(Blocks3.stairs, 3)), 1, 1, 5, box);
         this.placeBlock(world, Blocks3.stairs.getStateFromMeta(this.facingMeta(Blocks3.stairs, 3)), 2, 1, 6, box);
         this.placeBlock(world, Blocks3.stairs.getStateFromMeta(this.facingMeta(Blocks3.stairs, 3)), 3, 1, 5, box);
         this.placeBlock(world, Blocks3.stairs.getStateFromMeta(this.facingMeta(Blocks3.stairs, 1)), 1, 2, 7, box);
         this.placeBlock(world, Blocks3.stairs.getStateFromMeta(this.facingMeta(Blocks3.stairs, 0)), 3, 2, 7, box);
         // Panes come in pairs at y 2 to 3 and y 6 to 7, with single panes at y 3 near the back.
         this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 0, 2, 2, box);
         this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 0, 3, 2, box);
         this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 4, 2, 2, box);
         this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 4, 3, 2, box);
         this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 0, 6, 2, box);
         this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 0, 7, 2, box);
         this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 4, 6, 2, box);
         this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 4, 7, 2, box);
         this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 2, 6, 0, box);
         this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 2, 7, 0, box);
         this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 2, 6, 4, box);
         this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 2, 7, 4, box);
         this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 0, 3, 6, box);
         this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 4, 3, 6, box);
         this.placeBlock(world, Blocks3.glassPane.getDefaultState(), 2, 3, 8, box);
         // Each torch faces a different way relative to facing: opposite, clockwise,
         // counterclockwise and the same.
         this.placeBlock(world, Blocks3.torch.getDefaultState().withProperty(TorchBlock.FACING, this.facing.getOpposite()), 2, 4, 7, box);
         this.placeBlock(world, Blocks3.torch.getDefaultState().withProperty(TorchBlock.FACING, this.facing.rotateY()), 1, 4, 6, box);
         this.placeBlock(world, Blocks3.torch.getDefaultState().withProperty(TorchBlock.FACING, this.facing.rotateYCCW()), 3, 4, 6, box);
         this.placeBlock(world, Blocks3.torch.getDefaultState().withProperty(TorchBlock.FACING, this.facing), 2, 4, 5, box);
         ladderMeta = this.facingMeta(Blocks3.ladder, 4);
      }

      // Both paths place the ladder from y 1 to y 9 at x 3, z 3.
      for(int level = 1; level <= 9; ++level) {
         this.placeBlock(world, Blocks3.ladder.getStateFromMeta(ladderMeta), 3, level, 3, box);
      }

      // The doorway is cleared two blocks high before the door is placed at 2, 1, 0.
      this.placeBlock(world, Blocks3.air.getDefaultState(), 2, 1, 0, box);
      this.placeBlock(world, Blocks3.air.getDefaultState(), 2, 2, 0, box);
      this.placeFacingBlock(world, box, random, 2, 1, 0, Direction2.byHorizontalIndex(this.facingMeta(Blocks3.door, 1)));
      if (key == null) {
         // A stair step is added outside the door only when the block in front is air and the
         // block beneath it is not.
         if (this.getBlockAt(world, 2, 0, -1, box).getBlock().getMapColor() == Material3.air
            && this.getBlockAt(world, 2, -1, -1, box).getBlock().getMapColor() != Material3.air) {
            this.placeBlock(world, Blocks3.stairs.getStateFromMeta(this.facingMeta(Blocks3.stairs, 3)), 2, 0, -1, box);
         }

         // Each of the 45 footprint columns gets fillColumnUp from y 12 and a cobblestone
         // fillColumnDown from y minus 1.
         for(int z = 0; z < 9; ++z) {
            for(int x = 0; x < 5; ++x) {
               this.fillColumnUp(world, x, 12, z, box);
               this.fillColumnDown(world, Blocks3.cobblestone.getDefaultState(), x, -1, z, box);
            }
         }

         this.spawnVillagers(world, box, 2, 1, 2, 1);
         return true;
      }

      // With the key set the row index stays at 10 and this loop never ends.
      for(int x = 0; ; ++x) {
         if (x < 5) {
            this.fillColumnUp(world, x, 12, 10, box);
            this.fillColumnDown(world, Blocks3.cobblestone.getDefaultState(), x, -1, 10, box);
         }
      }
   }

   @Override
   protected int chooseVillagerVariant(int index, int variant) {
      // Returns 2 whatever index and variant are passed.
      return 2;
   }
}
