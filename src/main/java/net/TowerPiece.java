/*
 * Builds a stepped nether-brick piece with fence railings around its top and one mob spawner, then
 * calls fillColumnDown under its 7 by 7 base. createPiece places the piece only where its box is
 * valid and free. The spawned flag records that the spawner was set. It is saved through the tag
 * and checked before placing, so repeated generation over several boxes sets the spawner at most
 * once.
 */
package net;

import java.util.List;
import java.util.Random;

public class TowerPiece extends StructureComponent {
   /**
    * True once the spawner block has been placed; read and written through the tag.
    */
   private boolean spawned;
   private static final String[] stringTable;

   public TowerPiece() {
   }

   public TowerPiece(int type, Random random, BoundingBox bounds, Direction2 facing) {
      super(type);
      this.facing = facing;
      this.bounds = bounds;
   }

   @Override
   protected void readAdditional(CompoundTag tag) {
      super.readAdditional(tag);
      // Restores spawned so that a reloaded piece does not set a second spawner.
      this.spawned = tag.getBoolean(stringTable[2]);
   }

   @Override
   protected void writeAdditional(CompoundTag tag) {
      super.writeAdditional(tag);
      tag.putBoolean(stringTable[1], this.spawned);
   }

   public static TowerPiece createPiece(List pieces, Random random, int x, int y, int z, int type, Direction2 facing) {
      // The box is offset -2,0,0 and sized 7,8,9 along facing, so local x runs 0..6 and z runs
      // 0..8, matching the fills below.
      BoundingBox box = BoundingBox.getComponentToAddBoundingBox(x, y, z, -2, 0, 0, 7, 8, 9, facing);
      // Returns null when the box is invalid or already overlaps a listed piece.
      return isValidBounds(box) && BoundedPiece.findIntersecting(pieces, box) == null ? new TowerPiece(type, random, box, facing) : null;
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox box) {
      boolean flagged = BoundedPiece.getStringKey() != null;
      // Clears the space above the floor first, so the later fills start from air rather than
      // whatever occupied those cells.
      this.fillRegionTwoStates(world, box, 0, 2, 0, 6, 7, 7, Blocks2.air.getDefaultState(), Blocks2.air.getDefaultState(), false);
      // A two-layer floor under x 1..5, z 0..7.
      this.fillRegionTwoStates(world, box, 1, 0, 0, 5, 1, 7, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
      // The y 2, 3 and 4 layers start at z 1, 2 and 3 in turn, forming steps that rise toward the
      // back at z 7.
      this.fillRegionTwoStates(world, box, 1, 2, 1, 5, 2, 7, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 1, 3, 2, 5, 3, 7, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 1, 4, 3, 5, 4, 7, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
      // Side walls at x 1 and x 5 enclose the low front rows z 0..2.
      this.fillRegionTwoStates(world, box, 1, 2, 0, 1, 4, 2, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 5, 2, 0, 5, 4, 2, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 1, 5, 2, 1, 5, 3, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 5, 5, 2, 5, 5, 3, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
      // A rim at y 5 along both sides and the back at z 8, with fences above it at y 6 and a back
      // rail reaching y 8.
      this.fillRegionTwoStates(world, box, 0, 5, 3, 0, 5, 8, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 6, 5, 3, 6, 5, 8, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 1, 5, 8, 5, 5, 8, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
      this.placeBlock(world, Blocks2.netherBrickFence.getDefaultState(), 1, 6, 3, box);
      this.placeBlock(world, Blocks2.netherBrickFence.getDefaultState(), 5, 6, 3, box);
      this.fillRegionTwoStates(world, box, 0, 6, 3, 0, 6, 8, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrickFence.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 6, 6, 3, 6, 6, 8, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrickFence.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 1, 6, 8, 5, 7, 8, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrickFence.getDefaultState(), false);
      this.fillRegionTwoStates(world, box, 2, 8, 8, 4, 8, 8, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrickFence.getDefaultState(), false);

      int x = 0;
      if (flagged) {
         x = this.spawned ? 1 : 0;
      } else if (!this.spawned) {
         // The spawner cell is local 3,5,5, just above the y=4 step.
         BlockPos spawnerPos = new BlockPos(this.getWorldX(3, 5), this.getWorldY(5), this.getWorldZ(3, 5));
         // The spawner is placed only when this pass's box holds its cell; otherwise spawned stays
         // false for a later pass.
         if (box.isVecInside(spawnerPos)) {
            this.spawned = true;
            world.setBlockState(spawnerPos, Blocks2.mobSpawner.getDefaultState(), 2);
            AbstractTileEntity tileEntity = world.getTileEntity(spawnerPos);
            // The tile entity may be absent or of another type; the entity name from
            // stringTable[0] is set only when it is a SyncedTileEntity.
            if (tileEntity instanceof SyncedTileEntity) {
               ((SyncedTileEntity) tileEntity).getSyncer().setEntityName(stringTable[0]);
            }
         }
      }

      if (flagged) {
         // with the flag set this loop never ends
         for (int z = 0; ; ++z) {
            if (z <= 6) {
               this.fillColumnDown(world, Blocks2.netherBrick.getDefaultState(), x, -1, z, box);
            }
         }
      }

      // Calls fillColumnDown at y=-1 for every cell x 0..6, z 0..6, which is 49 calls.
      for (; x <= 6; ++x) {
         for (int z = 0; z <= 6; ++z) {
            this.fillColumnDown(world, Blocks2.netherBrick.getDefaultState(), x, -1, z, box);
         }
      }

      return true;
   }

   static {
      // Builds the three-entry stringTable by cutting chunks out of encoded and XOR-ing each char
      // with 22 combined with a key picked by its index modulo 7. The first chunk is 5 chars long,
      // and each later length is the char after the previous chunk.
      String[] strings = new String[3];
      int count = 0;
      String encoded = "";
      int length = "".length();
      char partLength = 5;
      int offset = -1;

      while (true) {
         ++offset;
         char[] chars = encoded.substring(offset, offset + partLength).toCharArray();

         for (int index = 0; index < chars.length; ++index) {
            int key;
            switch (index % 7) {
            case 0:
               key = 48;
               break;
            case 1:
               key = 11;
               break;
            case 2:
               key = 27;
               break;
            case 3:
               key = 94;
               break;
            case 4:
               key = 96;
               break;
            case 5:
               key = 90;
               break;
            default:
               key = 124;
            }

            chars[index] = (char) (chars[index] ^ (22 ^ key));
         }

         strings[count++] = new String(chars).intern();
         // Skipping past the chunk and its length char: if text remains, the next chunk is read;
         // otherwise the table is published and the loop ends.
         if ((offset += partLength) < length) {
            partLength = encoded.charAt(offset);
            continue;
         }

         stringTable = strings;
         break;
      }
   }
}
