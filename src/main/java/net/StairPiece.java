package net;

import java.util.List;
import java.util.Random;

public class StairPiece extends StructurePiece {
   private int height;
   private static final String[] STRINGS;

   public StairPiece() {
   }

   public StairPiece(int type, Random random, BoundingBox bounds, Direction2 facing) {
      super(type);
      String flag = BoundedPiece.getStringKey();
      this.facing = facing;
      if(flag != null) {
         this.height = bounds.getZSpan();
         return;
      }

      this.bounds = bounds;
      if(facing == Direction2.NORTH || facing == Direction2.SOUTH) {
         this.height = bounds.getZSpan();
      } else {
         this.height = bounds.getXSpan();
      }
   }

   @Override
   protected void writeAdditional(CompoundTag tag) {
      super.writeAdditional(tag);
      tag.putInt(STRINGS[1], this.height);
   }

   @Override
   protected void readAdditional(CompoundTag tag) {
      super.readAdditional(tag);
      this.height = tag.getInt(STRINGS[0]);
   }

   public static BoundingBox findPieceBox(List pieces, Random random, int x, int y, int z, Direction2 facing) {
      String flag = BoundedPiece.getStringKey();
      try {
         BoundingBox box = BoundingBox.orient(x, y, z, -1, -1, 0, 5, 5, 4, facing);
         BoundedPiece hit = BoundedPiece.findIntersecting(pieces, box);
         if(flag == null && hit == null) {
            return null;
         }

         int depth = hit.getBounds().minY;
         if(flag == null) {
            if(depth != box.minY) {
               return null;
            }

            depth = 3;
         }

         // shorten the box until the next shorter one no longer overlaps the piece found
         boolean checkDepth = flag == null;
         while(!checkDepth || depth >= 1) {
            BoundingBox shorter = BoundingBox.orient(x, y, z, -1, -1, 0, 5, 5, depth - 1, facing);
            int startX = hit.getBounds().intersects(shorter) ? 1 : 0;
            if(flag == null) {
               if(startX != 0) {
                  --depth;
                  continue;
               }

               startX = x;
            }

            return BoundingBox.orient(startX, y, z, -1, -1, 0, 5, 5, depth, facing);
         }

         return null;
      } catch (WrappedReportException e) {
         throw passThrough(e);
      }
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox box) {
      String flag = BoundedPiece.getStringKey();
      try {
         boolean blocked = this.checkSurroundings(world, box);
         int z = blocked ? 1 : 0;
         if(flag == null) {
            if(blocked) {
               return false;
            }

            z = 0;
         }

         for(; flag != null || z < this.height; ++z) {
            this.placeBlock(world, Blocks2.FRAME_BLOCK.getDefaultState(), 0, 0, z, box);
            this.placeBlock(world, Blocks2.FRAME_BLOCK.getDefaultState(), 1, 0, z, box);
            this.placeBlock(world, Blocks2.FRAME_BLOCK.getDefaultState(), 2, 0, z, box);
            this.placeBlock(world, Blocks2.FRAME_BLOCK.getDefaultState(), 3, 0, z, box);
            this.placeBlock(world, Blocks2.FRAME_BLOCK.getDefaultState(), 4, 0, z, box);

            for(int row = 1; row <= 3; ++row) {
               this.placeBlock(world, Blocks2.FRAME_BLOCK.getDefaultState(), 0, row, z, box);
               this.placeBlock(world, Blocks2.INNER_BLOCK.getDefaultState(), 1, row, z, box);
               this.placeBlock(world, Blocks2.INNER_BLOCK.getDefaultState(), 2, row, z, box);
               this.placeBlock(world, Blocks2.INNER_BLOCK.getDefaultState(), 3, row, z, box);
               this.placeBlock(world, Blocks2.FRAME_BLOCK.getDefaultState(), 4, row, z, box);
            }

            do {
               this.placeBlock(world, Blocks2.FRAME_BLOCK.getDefaultState(), 0, 4, z, box);
               this.placeBlock(world, Blocks2.FRAME_BLOCK.getDefaultState(), 1, 4, z, box);
               this.placeBlock(world, Blocks2.FRAME_BLOCK.getDefaultState(), 2, 4, z, box);
               this.placeBlock(world, Blocks2.FRAME_BLOCK.getDefaultState(), 3, 4, z, box);
               this.placeBlock(world, Blocks2.FRAME_BLOCK.getDefaultState(), 4, 4, z, box);
            } while(flag != null);
         }

         return true;
      } catch (WrappedReportException e) {
         throw passThrough(e);
      }
   }

   private static WrappedReportException passThrough(WrappedReportException e) {
      return e;
   }

   static {
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = '\u0005';
      int offset = -1;

      while(true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for(int k = 0; k < chars.length; ++k) {
            int key;
            switch(k % 7) {
            case 0:
               key = 90;
               break;
            case 1:
               key = 14;
               break;
            case 2:
               key = 15;
               break;
            case 3:
               key = 60;
               break;
            case 4:
               key = 99;
               break;
            case 5:
               key = 38;
               break;
            default:
               key = 30;
               break;
            }

            chars[k] = (char)(chars[k] ^ (100 ^ key));
         }

         decoded[count++] = new String(chars).intern();
         if((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
         } else {
            break;
         }
      }

      STRINGS = decoded;
   }
}
