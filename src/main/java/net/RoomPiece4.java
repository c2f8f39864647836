/*
 * Builds a small stone-brick room piece with a door at each end, a brick ledge trimmed with slabs,
 * a row of slabs beside it and one chest. createPiece places the room only where its box is valid
 * and free. addChildren asks the start piece's group for the next component. The spawned flag is
 * saved in the tag and checked before the chest is filled, so repeated generation over several
 * boxes fills the chest at most once. The loot is a shared weighted list plus one random enchanted
 * book.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class RoomPiece4 extends StructurePiece {
   /**
    * True once the chest has been generated; persisted so that a reload does not add a second
    * chest.
    */
   private boolean spawned;
   /**
    * Weighted loot entries shared by every instance, built once in the static block.
    */
   private static final List pieceWeights;
   private static final String[] stringTable;

   public RoomPiece4() {
   }

   public RoomPiece4(int type, Random random, BoundingBox bounds, Direction2 facing) {
      super(type);
      this.facing = facing;
      // The door type is chosen once here from random and used by generateInBounds for the door at
      // z=0.
      this.doorType = getRandomDoor(random);
      this.bounds = bounds;
   }

   @Override
   protected void writeAdditional(CompoundTag tag) {
      super.writeAdditional(tag);
      tag.putBoolean(stringTable[0], this.spawned);
   }

   @Override
   protected void readAdditional(CompoundTag tag) {
      super.readAdditional(tag);
      this.spawned = tag.getBoolean(stringTable[1]);
   }

   @Override
   public void addChildren(BoundedPiece start, List pieces, Random random) {
      // Passes the start piece, cast to ComponentGroup2, with offsets 1 and 1 to get the next
      // normal component; the cast fails if start is any other type.
      this.getNextComponentNormal((ComponentGroup2) start, pieces, random, 1, 1);
   }

   public static RoomPiece4 createPiece(List pieces, Random random, int x, int y, int z, Direction2 facing, int type) {
      // The box is offset -1,-1,0 and sized 5,5,7 along facing, which gives the local range 0..4
      // by 0..4 by 0..6 that the fills below use.
      BoundingBox box = BoundingBox.getComponentToAddBoundingBox(x, y, z, -1, -1, 0, 5, 5, 7, facing);
      return isValidBounds(box) && BoundedPiece.findIntersecting(pieces, box) == null ? new RoomPiece4(type, random, box, facing) : null;
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox box) {
      boolean flagged = BoundedPiece.getStringKey() != null;
      // When checkSurroundings reports true, the unflagged path returns false before placing any
      // block.
      boolean blocked = this.checkSurroundings(world, box);
      int z;
      if (flagged) {
         z = blocked ? 1 : 0;
      } else {
         if (blocked) {
            return false;
         }

         // Fills the whole 0..4, 0..4, 0..6 region first, so the doors, ledge and slabs placed
         // afterwards overwrite parts of it.
         this.randomFillRegion(world, box, 0, 0, 0, 4, 4, 6, true, random, ModulePieceFactory.getLock());
         this.placeDoor(world, random, box, this.doorType, 1, 1, 0);
         // The far end at z=6 always gets a plain opening, whatever door type was chosen.
         this.placeDoor(world, random, box, PieceType.OPENING, 1, 1, 6);
         // A brick ledge along x=3 from z 2 to 4, with slabs at its ends on y 1 and on top at z 2
         // and 4.
         this.fillRegionTwoStates(world, box, 3, 1, 2, 3, 1, 4, Blocks2.stoneBrick.getDefaultState(), Blocks2.stoneBrick.getDefaultState(), false);
         this.placeBlock(world, Blocks2.stoneSlab.getStateFromMeta(BlockStateValue.SMOOTHBRICK.getMetadata()), 3, 1, 1, box);
         this.placeBlock(world, Blocks2.stoneSlab.getStateFromMeta(BlockStateValue.SMOOTHBRICK.getMetadata()), 3, 1, 5, box);
         this.placeBlock(world, Blocks2.stoneSlab.getStateFromMeta(BlockStateValue.SMOOTHBRICK.getMetadata()), 3, 2, 2, box);
         this.placeBlock(world, Blocks2.stoneSlab.getStateFromMeta(BlockStateValue.SMOOTHBRICK.getMetadata()), 3, 2, 4, box);
         // The slab row at x=2 then runs from z=2 to z=4 in the loop below.
         z = 2;
      }

      // with the flag set this loop never ends
      for (; flagged || z <= 4; ++z) {
         this.placeBlock(world, Blocks2.stoneSlab.getStateFromMeta(BlockStateValue.SMOOTHBRICK.getMetadata()), 2, 1, z, box);
      }

      // The chest was already placed in an earlier pass, so it is skipped here.
      if (this.spawned) {
         return true;
      }

      // The chest cell at local 3,2,3 is filled only when it lies inside the current box; passes
      // over other boxes leave spawned false until one covers it.
      if (box.isVecInside(new BlockPos(this.getWorldX(3, 3), this.getWorldY(2), this.getWorldZ(3, 3)))) {
         this.spawned = true;
         // Loot is the shared list with one random enchanted book appended, and the count argument
         // is 2 or 3, since nextInt(2) yields 0 or 1.
         this.generateChestContents(world, box, random, 3, 2, 3, LootEntry.concat(pieceWeights, new LootEntry[]{Items.enchantedBook.createRandomFeature(random)}), 2 + random.nextInt(2));
      }

      return true;
   }

   static {
      // Builds stringTable by cutting chunks out of encoded and XOR-ing each char with 35 combined
      // with a key picked by its index modulo 7. The first chunk is 5 chars long, and each later
      // length is the char after the previous chunk.
      String[] strings = new String[2];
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
               key = 81;
               break;
            case 1:
               key = 36;
               break;
            case 2:
               key = 63;
               break;
            case 3:
               key = 83;
               break;
            case 4:
               key = 15;
               break;
            case 5:
               key = 47;
               break;
            default:
               key = 95;
            }

            chars[index] = (char) (chars[index] ^ (35 ^ key));
         }

         strings[count++] = new String(chars).intern();
         if ((offset += partLength) < length) {
            partLength = encoded.charAt(offset);
            continue;
         }

         stringTable = strings;
         // The loot list is built in the same exit step as stringTable, so both static finals are
         // set before the loop ends.
         pieceWeights = Lists.newArrayList(new LootEntry[]{new LootEntry(Items.enderPearl, 0, 1, 1, 10), new LootEntry(Items.diamond, 0, 1, 3, 3), new LootEntry(Items.ironIngot, 0, 1, 5, 10), new LootEntry(Items.goldIngot, 0, 1, 3, 5), new LootEntry(Items.redstone, 0, 4, 9, 5), new LootEntry(Items.bread, 0, 1, 3, 15), new LootEntry(Items.apple, 0, 1, 3, 15), new LootEntry(Items.ironPickaxe, 0, 1, 1, 5), new LootEntry(Items.ironSword, 0, 1, 1, 5), new LootEntry(Items.ironChestplate, 0, 1, 1, 5), new LootEntry(Items.ironHelmet, 0, 1, 1, 5), new LootEntry(Items.ironLeggings, 0, 1, 1, 5), new LootEntry(Items.ironBoots, 0, 1, 1, 5), new LootEntry(Items.goldenApple, 0, 1, 1, 1), new LootEntry(Items.saddle, 0, 1, 1, 1), new LootEntry(Items.ironHorseArmor, 0, 1, 1, 1), new LootEntry(Items.goldenHorseArmor, 0, 1, 1, 1), new LootEntry(Items.diamondHorseArmor, 0, 1, 1, 1)});
         break;
      }
   }
}
