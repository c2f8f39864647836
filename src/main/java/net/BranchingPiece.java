/*
 * Builds a room-like structure piece with a random box, attaches neighbouring pieces on its four
 * sides and carves openings where they join. The constructor sizes the box. addChildren asks
 * StructurePieceRegistry.continuePiece for neighbours along each wall and records a
 * two-block-thick slab box for every neighbour created. generateInBounds later hollows the room
 * and the recorded openings. move keeps those slab boxes aligned with the piece, and
 * writeAdditional and readAdditional save and restore them through keys decoded in the static
 * block.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class BranchingPiece extends BoundedPiece {
   /**
    * Slab boxes in world coordinates, one per attached neighbour, filled by addChildren or
    * readAdditional and carved out by generateInBounds.
    */
   private List pieces;
   /**
    * Holds the two tag keys produced by the static block and used by writeAdditional and
    * readAdditional.
    */
   private static final String[] lookupKeys;

   // Decodes the tag keys, stored as length-prefixed XOR-masked chunks
   static {
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      // The first chunk is nine characters long, and each later chunk's length is read from the
      // character that follows the previous chunk.
      char chunkLength = '\t';
      // Starts at -1 because the loop increments it first, so the first chunk begins at index 0
      // and each later pass steps over a length character.
      int offset = -1;

      while(true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for(int j = 0; j < chars.length; ++j) {
            int key;
            // The mask is chosen by the character's position within its chunk, cycling through
            // seven values and restarting at each chunk.
            switch (j % 7) {
               case 0:
                  key = 40;
                  break;
               case 1:
                  key = 107;
                  break;
               case 2:
                  key = 13;
                  break;
               case 3:
                  key = 109;
                  break;
               case 4:
                  key = 96;
                  break;
               case 5:
                  key = 11;
                  break;
               default:
                  key = 46;
                  break;
            }

            // XOR with the same value is its own inverse, so this undoes the mask applied when the
            // text was packed.
            chars[j] = (char)(chars[j] ^ (116 ^ key));
         }

         // decoded holds two entries, so a third chunk would throw ArrayIndexOutOfBoundsException.
         decoded[count++] = new String(chars).intern();
         // If the position after this chunk is still inside the packed text, the character there
         // gives the next chunk's length.
         if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
         } else {
            break;
         }
      }

      lookupKeys = decoded;
   }

   /**
    * Leaves bounds unset and the slab list empty, ready for readAdditional to refill it.
    */
   public BranchingPiece() {
      this.pieces = Lists.newLinkedList();
   }

   public BranchingPiece(int depth, Random random, int x, int z) {
      super(depth);
      this.pieces = Lists.newLinkedList();
      // Each nextInt(6) adds 0 to 5, so the box spans 7 to 12 blocks beyond x and z, and its top
      // lies between y 54 and 59 above a fixed base of 50.
      this.bounds = new BoundingBox(x, 50, z, x + 7 + random.nextInt(6), 54 + random.nextInt(6), z + 7 + random.nextInt(6));
   }

   @Override
   public void addChildren(BoundedPiece parent, List pieces, Random random) {
      int min = this.getDepth();
      // Caps connection heights below the top, and the clamp to 1 keeps nextInt below from getting
      // zero or a negative bound, which would throw.
      int y = this.bounds.getYSize() - 3 - 1;
      if (y <= 0) {
         y = 1;
      }

      int i;
      BoundedPiece piece;
      BoundingBox bounds;
      // Each pass jumps a random distance and then 4 more, and stops once a 3-wide opening would
      // pass the wall's end. For example, with an x size of 10 and a first jump of 7, 7 + 3 = 10
      // still fits; the next start is at least 11, so the loop ends.
      for(i = 0; i < this.bounds.getXSize(); i += 4) {
         i += random.nextInt(this.bounds.getXSize());
         if (i + 3 > this.bounds.getXSize()) {
            break;
         }

         // Asks for a neighbour one block outside the north face, at a random height from minY + 1
         // to minY + y, passing this piece's depth.
         piece = StructurePieceRegistry.continuePiece(parent, pieces, random, this.bounds.minX + i, this.bounds.minY + random.nextInt(y) + 1, this.bounds.minZ - 1, Direction2.NORTH, min);
         if (piece != null) {
            bounds = piece.getBounds();
            // Keeps the neighbour's x and y extent but only this piece's two northmost z layers,
            // which marks the wall slab to open.
            this.pieces.add(new BoundingBox(bounds.minX, bounds.minY, this.bounds.minZ, bounds.maxX, bounds.maxY, this.bounds.minZ + 1));
         }
      }

      for(i = 0; i < this.bounds.getXSize(); i += 4) {
         i += random.nextInt(this.bounds.getXSize());
         if (i + 3 > this.bounds.getXSize()) {
            break;
         }

         // Same placement as the north side, one block past maxZ.
         piece = StructurePieceRegistry.continuePiece(parent, pieces, random, this.bounds.minX + i, this.bounds.minY + random.nextInt(y) + 1, this.bounds.maxZ + 1, Direction2.SOUTH, min);
         if (piece != null) {
            bounds = piece.getBounds();
            this.pieces.add(new BoundingBox(bounds.minX, bounds.minY, this.bounds.maxZ - 1, bounds.maxX, bounds.maxY, this.bounds.maxZ));
         }
      }

      for(i = 0; i < this.bounds.getZSize(); i += 4) {
         i += random.nextInt(this.bounds.getZSize());
         if (i + 3 > this.bounds.getZSize()) {
            break;
         }

         // Here the loop runs along z, and the neighbour sits one block west of minX.
         piece = StructurePieceRegistry.continuePiece(parent, pieces, random, this.bounds.minX - 1, this.bounds.minY + random.nextInt(y) + 1, this.bounds.minZ + i, Direction2.WEST, min);
         if (piece != null) {
            bounds = piece.getBounds();
            this.pieces.add(new BoundingBox(this.bounds.minX, bounds.minY, bounds.minZ, this.bounds.minX + 1, bounds.maxY, bounds.maxZ));
         }
      }

      for(i = 0; i < this.bounds.getZSize(); i += 4) {
         i += random.nextInt(this.bounds.getZSize());
         if (i + 3 > this.bounds.getZSize()) {
            break;
         }

         // Mirrors the west side one block past maxX, recording the two eastmost x layers.
         piece = StructurePieceRegistry.continuePiece(parent, pieces, random, this.bounds.maxX + 1, this.bounds.minY + random.nextInt(y) + 1, this.bounds.minZ + i, Direction2.EAST, min);
         if (piece != null) {
            bounds = piece.getBounds();
            this.pieces.add(new BoundingBox(this.bounds.maxX - 1, bounds.minY, bounds.minZ, this.bounds.maxX, bounds.maxY, bounds.maxZ));
         }
      }

   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox box) {
      // If checkSurroundings reports true, nothing is placed and false is returned.
      if (this.checkSurroundings(world, box)) {
         return false;
      } else {
         this.fillRegionTwoStates(world, box, this.bounds.minX, this.bounds.minY, this.bounds.minZ, this.bounds.maxX, this.bounds.minY, this.bounds.maxZ, Blocks3.FLOOR.getDefaultState(), Blocks3.AIR.getDefaultState(), true);
         // Math.min stops the three air layers above the floor from reaching past the top of the
         // box.
         this.fillRegionTwoStates(world, box, this.bounds.minX, this.bounds.minY + 1, this.bounds.minZ, this.bounds.maxX, Math.min(this.bounds.minY + 3, this.bounds.maxY), this.bounds.maxZ, Blocks3.AIR.getDefaultState(), Blocks3.AIR.getDefaultState(), false);
         Iterator iterator = this.pieces.iterator();

         while(iterator.hasNext()) {
            BoundingBox piece = (BoundingBox)iterator.next();
            // Clears only the top three layers of each recorded slab, from maxY - 2 to maxY.
            this.fillRegionTwoStates(world, box, piece.minX, piece.maxY - 2, piece.minZ, piece.maxX, piece.maxY, piece.maxZ, Blocks3.AIR.getDefaultState(), Blocks3.AIR.getDefaultState(), false);
         }

         // Rounds the space from four blocks above the floor to the top into an air ellipsoid.
         this.fillEllipsoid(world, box, this.bounds.minX, this.bounds.minY + 4, this.bounds.minZ, this.bounds.maxX, this.bounds.maxY, this.bounds.maxZ, Blocks3.AIR.getDefaultState(), false);
         return true;
      }
   }

   @Override
   public void move(int x, int y, int z) {
      // The recorded slabs are absolute boxes, so they must shift by the same amount, or the
      // openings would be carved where the piece used to be.
      super.move(x, y, z);
      Iterator iterator = this.pieces.iterator();

      while(iterator.hasNext()) {
         BoundingBox piece = (BoundingBox)iterator.next();
         piece.move(x, y, z);
      }

   }

   @Override
   protected void writeAdditional(CompoundTag tag) {
      // Each slab box is written as its own tag, in list order.
      ListTag list = new ListTag();
      Iterator iterator = this.pieces.iterator();

      while(iterator.hasNext()) {
         BoundingBox piece = (BoundingBox)iterator.next();
         list.add(piece.toTag());
      }

      tag.put(lookupKeys[0], list);
   }

   @Override
   protected void readAdditional(CompoundTag tag) {
      // Type 11 matches the entries that the loop reads back with getIntArray. Boxes are appended,
      // so the list is expected to be empty, as the no-argument constructor leaves it.
      ListTag list = tag.getList(lookupKeys[1], 11);

      for(int i = 0; i < list.size(); ++i) {
         this.pieces.add(new BoundingBox(list.getIntArray(i)));
      }

   }
}
