package net;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class StructurePieceSet extends StructurePiece {
   private static final String[] nbtKeys;
   private static final List pieceSpecs;
   private boolean isPlaced;

   static {
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u0004';
      int pos = -1;

      while(true) {
         ++pos;
         char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();

         for(int index = 0; chars.length > index; ++index) {
            int mask;
            switch(index % 7) {
            case 0:
               mask = 37;
               break;
            case 1:
               mask = 31;
               break;
            case 2:
               mask = 89;
               break;
            case 3:
               mask = 76;
               break;
            case 4:
               mask = 33;
               break;
            case 5:
               mask = 51;
               break;
            default:
               mask = 59;
            }

            chars[index] = (char)(chars[index] ^ 32 ^ mask);
         }

         decoded[count++] = (new String(chars)).intern();
         pos += chunkLength;
         if(pos >= packedLength) {
            break;
         }

         chunkLength = packed.charAt(pos);
      }

      nbtKeys = decoded;
      pieceSpecs = Lists.newArrayList(new LootEntry[]{new LootEntry(Items.book, 0, 1, 3, 20), new LootEntry(Items.paper, 0, 2, 7, 20), new LootEntry(Items.map, 0, 1, 1, 1), new LootEntry(Items.compass, 0, 1, 1, 1)});
   }

   public StructurePieceSet() {
   }

   public StructurePieceSet(int type, Random random, BoundingBox box, Direction2 facing) {
      super(type);
      String key = BoundedPiece.getStringKey();
      int height;

      try {
         this.facing = facing;
         this.doorType = randomVariant(random);
         this.bounds = box;
         height = box.getHeight();
         if(key == null) {
            height = height > 6 ? 1 : 0;
         }
      } catch (WrappedReportException e) {
         throw unwrap(e);
      }

      this.isPlaced = (height & 1) != 0;
   }

   @Override
   protected void writeAdditional(CompoundTag tag) {
      super.writeAdditional(tag);
      tag.putBoolean(nbtKeys[1], this.isPlaced);
   }

   @Override
   protected void readAdditional(CompoundTag tag) {
      super.readAdditional(tag);
      this.isPlaced = tag.getBoolean(nbtKeys[0]);
   }

   public static StructurePieceSet create(List pieces, Random random, int x, int y, int z, Direction2 facing, int type) {
      String key = BoundedPiece.getStringKey();
      BoundingBox box = BoundingBox.createOriented(x, y, z, -4, -1, 0, 14, 11, 15, facing);

      label87: {
         boolean valid;
         label82: {
            try {
               valid = isValidRegion(box);
               if(key != null) {
                  break label82;
               }

               if(valid && BoundedPiece.findIntersecting(pieces, box) == null) {
                  break label87;
               }
            } catch (WrappedReportException e) {
               throw unwrap(e);
            }

            // Fall back to the low variant of the room
            box = BoundingBox.createOriented(x, y, z, -4, -1, 0, 14, 6, 15, facing);
            valid = isValidRegion(box);
         }

         try {
            if(!valid || BoundedPiece.findIntersecting(pieces, box) != null) {
               return null;
            }
         } catch (WrappedReportException e) {
            throw unwrap(e);
         }
      }

      return new StructurePieceSet(type, random, box, facing);
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox box) {
      String key = BoundedPiece.getStringKey();
      boolean blocked = this.checkSurroundings(world, box);
      if(key == null && blocked) {
         return false;
      }

      int z;
      if(key != null) {
         z = this.isPlaced ? 1 : 0;
      } else {
         int height = 11;
         if(!this.isPlaced) {
            height = 6;
         }

         this.randomFillRegion(world, box, 0, 0, 0, 13, height - 1, 14, true, random, ModulePieceFactory.getLock());
         this.placeSubPiece(world, random, box, this.doorType, 4, 1, 0);
         this.randomFillRegionWithChance(world, box, random, 0.07F, 2, 1, 1, 11, 4, 13, Blocks3.web.getDefaultState(), Blocks3.web.getDefaultState(), false);
         z = 1;
      }

      // Side walls: plank pillars with torches every fourth row, bookshelves in between
      boolean checkBound = key == null;

      while(true) {
         if(checkBound) {
            if(z <= 13) {
               checkBound = false;
               continue;
            }

            z = 3;
            if(key == null) {
               break;
            }

            this.fillRegionTwoStates(world, box, 12, 6, z, 12, 9, z, Blocks3.bookshelf.getDefaultState(), Blocks3.bookshelf.getDefaultState(), false);
         } else {
            int rowType = (z - 1) % 4;
            if(key != null) {
               if(rowType != 0) {
                  this.fillRegionTwoStates(world, box, 1, 6, z, 1, 9, z, Blocks3.bookshelf.getDefaultState(), Blocks3.bookshelf.getDefaultState(), false);
                  this.fillRegionTwoStates(world, box, 12, 6, z, 12, 9, z, Blocks3.bookshelf.getDefaultState(), Blocks3.bookshelf.getDefaultState(), false);
               }
            } else if(rowType == 0) {
               this.fillRegionTwoStates(world, box, 1, 1, z, 1, 4, z, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);
               this.fillRegionTwoStates(world, box, 12, 1, z, 12, 4, z, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);
               this.placeBlock(world, Blocks3.torch.getDefaultState(), 2, 3, z, box);
               this.placeBlock(world, Blocks3.torch.getDefaultState(), 11, 3, z, box);
               if(this.isPlaced) {
                  this.fillRegionTwoStates(world, box, 1, 6, z, 1, 9, z, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);
                  this.fillRegionTwoStates(world, box, 12, 6, z, 12, 9, z, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);
               }
            } else {
               this.fillRegionTwoStates(world, box, 1, 1, z, 1, 4, z, Blocks3.bookshelf.getDefaultState(), Blocks3.bookshelf.getDefaultState(), false);
               this.fillRegionTwoStates(world, box, 12, 1, z, 12, 4, z, Blocks3.bookshelf.getDefaultState(), Blocks3.bookshelf.getDefaultState(), false);
               if(this.isPlaced) {
                  this.fillRegionTwoStates(world, box, 1, 6, z, 1, 9, z, Blocks3.bookshelf.getDefaultState(), Blocks3.bookshelf.getDefaultState(), false);
                  this.fillRegionTwoStates(world, box, 12, 6, z, 12, 9, z, Blocks3.bookshelf.getDefaultState(), Blocks3.bookshelf.getDefaultState(), false);
               }
            }
         }

         ++z;
         checkBound = true;
      }

      // Free-standing shelf rows in the middle of the room
      for(; z < 12; z += 2) {
         this.fillRegionTwoStates(world, box, 3, 1, z, 4, 3, z, Blocks3.bookshelf.getDefaultState(), Blocks3.bookshelf.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 6, 1, z, 7, 3, z, Blocks3.bookshelf.getDefaultState(), Blocks3.bookshelf.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 9, 1, z, 10, 3, z, Blocks3.bookshelf.getDefaultState(), Blocks3.bookshelf.getDefaultState(), false);
      }

      if(this.isPlaced) {
         this.fillRegionTwoStates(world, box, 1, 5, 1, 3, 5, 13, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 10, 5, 1, 12, 5, 13, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 4, 5, 1, 9, 5, 2, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 4, 5, 12, 9, 5, 13, Blocks3.planks.getDefaultState(), Blocks3.planks.getDefaultState(), false);
         this.placeBlock(world, Blocks3.planks.getDefaultState(), 9, 5, 11, box);
         this.placeBlock(world, Blocks3.planks.getDefaultState(), 8, 5, 11, box);
         this.placeBlock(world, Blocks3.planks.getDefaultState(), 9, 5, 10, box);
         this.fillRegionTwoStates(world, box, 3, 6, 2, 3, 6, 12, Blocks3.fence.getDefaultState(), Blocks3.fence.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 10, 6, 2, 10, 6, 10, Blocks3.fence.getDefaultState(), Blocks3.fence.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 4, 6, 2, 9, 6, 2, Blocks3.fence.getDefaultState(), Blocks3.fence.getDefaultState(), false);
         this.fillRegionTwoStates(world, box, 4, 6, 12, 8, 6, 12, Blocks3.fence.getDefaultState(), Blocks3.fence.getDefaultState(), false);
         this.placeBlock(world, Blocks3.fence.getDefaultState(), 9, 6, 11, box);
         this.placeBlock(world, Blocks3.fence.getDefaultState(), 8, 6, 11, box);
         this.placeBlock(world, Blocks3.fence.getDefaultState(), 9, 6, 10, box);
         int rotation = this.getFacingRotation(Blocks3.ladder, 3);
         this.placeBlock(world, Blocks3.ladder.getStateFromMeta(rotation), 10, 1, 13, box);
         this.placeBlock(world, Blocks3.ladder.getStateFromMeta(rotation), 10, 2, 13, box);
         this.placeBlock(world, Blocks3.ladder.getStateFromMeta(rotation), 10, 3, 13, box);
         this.placeBlock(world, Blocks3.ladder.getStateFromMeta(rotation), 10, 4, 13, box);
         this.placeBlock(world, Blocks3.ladder.getStateFromMeta(rotation), 10, 5, 13, box);
         this.placeBlock(world, Blocks3.ladder.getStateFromMeta(rotation), 10, 6, 13, box);
         this.placeBlock(world, Blocks3.ladder.getStateFromMeta(rotation), 10, 7, 13, box);
         int centerX = 7;
         int centerZ = 7;
         this.placeBlock(world, Blocks3.fence.getDefaultState(), centerX - 1, 9, centerZ, box);
         this.placeBlock(world, Blocks3.fence.getDefaultState(), centerX, 9, centerZ, box);
         this.placeBlock(world, Blocks3.fence.getDefaultState(), centerX - 1, 8, centerZ, box);
         this.placeBlock(world, Blocks3.fence.getDefaultState(), centerX, 8, centerZ, box);
         this.placeBlock(world, Blocks3.fence.getDefaultState(), centerX - 1, 7, centerZ, box);
         this.placeBlock(world, Blocks3.fence.getDefaultState(), centerX, 7, centerZ, box);
         this.placeBlock(world, Blocks3.fence.getDefaultState(), centerX - 2, 7, centerZ, box);
         this.placeBlock(world, Blocks3.fence.getDefaultState(), centerX + 1, 7, centerZ, box);
         this.placeBlock(world, Blocks3.fence.getDefaultState(), centerX - 1, 7, centerZ - 1, box);
         this.placeBlock(world, Blocks3.fence.getDefaultState(), centerX - 1, 7, centerZ + 1, box);
         this.placeBlock(world, Blocks3.fence.getDefaultState(), centerX, 7, centerZ - 1, box);
         this.placeBlock(world, Blocks3.fence.getDefaultState(), centerX, 7, centerZ + 1, box);
         this.placeBlock(world, Blocks3.torch.getDefaultState(), centerX - 2, 8, centerZ, box);
         this.placeBlock(world, Blocks3.torch.getDefaultState(), centerX + 1, 8, centerZ, box);
         this.placeBlock(world, Blocks3.torch.getDefaultState(), centerX - 1, 8, centerZ - 1, box);
         this.placeBlock(world, Blocks3.torch.getDefaultState(), centerX - 1, 8, centerZ + 1, box);
         this.placeBlock(world, Blocks3.torch.getDefaultState(), centerX, 8, centerZ - 1, box);
         this.placeBlock(world, Blocks3.torch.getDefaultState(), centerX, 8, centerZ + 1, box);
      }

      this.placeChestWithLoot(world, box, random, 3, 3, 5, LootEntry.concat(pieceSpecs, new LootEntry[]{Items.enchantedBook.createFeature(random, 1, 5, 2)}), 1 + random.nextInt(4));
      if(!this.isPlaced) {
         return true;
      }

      this.placeBlock(world, Blocks3.air.getDefaultState(), 12, 9, 1, box);
      this.placeChestWithLoot(world, box, random, 12, 8, 1, LootEntry.concat(pieceSpecs, new LootEntry[]{Items.enchantedBook.createFeature(random, 1, 5, 2)}), 1 + random.nextInt(4));
      return true;
   }

   private static WrappedReportException unwrap(WrappedReportException exception) {
      return exception;
   }
}
