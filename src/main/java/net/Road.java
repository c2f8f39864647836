package net;

import java.util.List;
import java.util.Random;

public class Road extends AbstractStructurePiece
{
   private int size;
   private static int[] directionMap;
   private static final String[] strings;

   public Road()
   {
      super();
   }

   public Road(StartWell context, int depth, Random random, BoundingBox bounds, Direction2 facing)
   {
      super(context, depth);
      this.facing = facing;
      this.bounds = bounds;
      this.size = Math.max(bounds.getWidth(), bounds.getLength());
   }

   @Override
   protected void writeAdditional(CompoundTag tag)
   {
      super.writeAdditional(tag);
      tag.putInt(strings[1], this.size);
   }

   @Override
   protected void readAdditional(CompoundTag tag)
   {
      super.readAdditional(tag);
      this.size = tag.getInt(strings[0]);
   }

   @Override
   public void addChildren(BoundedPiece parent, List pieces, Random random)
   {
      String flag = BoundedPiece.controlFlag();
      boolean found = false;
      int offset = random.nextInt(5);
      boolean skipCheck = flag != null;

      while(skipCheck || offset < this.size - 8)
      {
         skipCheck = false;
         BoundedPiece piece = createSouthAndEast((StartWell)parent, pieces, random, 0, offset);
         if(flag == null)
         {
            if(piece != null)
            {
               offset += Math.max(piece.bounds.getWidth(), piece.bounds.getLength());
               found = true;
            }
         }
         else
         {
            found = true;
         }

         offset += 2 + random.nextInt(5);
      }

      offset = random.nextInt(5);
      skipCheck = flag != null;

      while(skipCheck || offset < this.size - 8)
      {
         skipCheck = false;
         BoundedPiece piece = createNorthAndWest((StartWell)parent, pieces, random, 0, offset);
         if(flag == null)
         {
            if(piece != null)
            {
               offset += Math.max(piece.bounds.getWidth(), piece.bounds.getLength());
               found = true;
            }
         }
         else
         {
            found = true;
         }

         offset += 2 + random.nextInt(5);
      }

      // direction map values: 3 north, 4 south, 5 west, 6 east
      if(flag == null && found)
      {
         int sideRoll = random.nextInt(3);
         if(sideRoll > 0 && this.facing != null)
         {
            switch(getDirectionMap()[this.facing.ordinal()])
            {
            case 3:
               VillagePieces.placeRoad((StartWell)parent, pieces, random, this.bounds.minX - 1, this.bounds.minY, this.bounds.minZ, Direction2.WEST, this.getDepth());
               break;
            case 4:
               VillagePieces.placeRoad((StartWell)parent, pieces, random, this.bounds.minX - 1, this.bounds.minY, this.bounds.maxZ - 2, Direction2.WEST, this.getDepth());
               break;
            case 5:
               VillagePieces.placeRoad((StartWell)parent, pieces, random, this.bounds.minX, this.bounds.minY, this.bounds.minZ - 1, Direction2.NORTH, this.getDepth());
               break;
            case 6:
               VillagePieces.placeRoad((StartWell)parent, pieces, random, this.bounds.maxX - 2, this.bounds.minY, this.bounds.minZ - 1, Direction2.NORTH, this.getDepth());
               break;
            default:
               break;
            }
         }
      }

      int roll = found ? 1 : 0;
      if(flag == null)
      {
         if(!found)
         {
            return;
         }

         roll = random.nextInt(3);
      }

      if(roll <= 0 || this.facing == null)
      {
         return;
      }

      switch(getDirectionMap()[this.facing.ordinal()])
      {
      case 3:
         VillagePieces.placeRoad((StartWell)parent, pieces, random, this.bounds.maxX + 1, this.bounds.minY, this.bounds.minZ, Direction2.EAST, this.getDepth());
         if(flag == null)
         {
            return;
         }
      case 4:
         VillagePieces.placeRoad((StartWell)parent, pieces, random, this.bounds.maxX + 1, this.bounds.minY, this.bounds.maxZ - 2, Direction2.EAST, this.getDepth());
         if(flag == null)
         {
            return;
         }
      case 5:
         VillagePieces.placeRoad((StartWell)parent, pieces, random, this.bounds.minX, this.bounds.minY, this.bounds.maxZ + 1, Direction2.SOUTH, this.getDepth());
         if(flag == null)
         {
            return;
         }
      case 6:
         VillagePieces.placeRoad((StartWell)parent, pieces, random, this.bounds.maxX - 2, this.bounds.minY, this.bounds.maxZ + 1, Direction2.SOUTH, this.getDepth());
         return;
      default:
         return;
      }
   }

   public static BoundingBox createBox(StartWell context, List pieces, Random random, int x, int y, int z, Direction2 facing)
   {
      String flag = BoundedPiece.controlFlag();
      int length = 7 * MathUtils.randomInt(random, 3, 5);
      boolean skipCheck = flag != null;

      while(skipCheck || length >= 7)
      {
         skipCheck = false;
         BoundingBox box = BoundingBox.createOriented(x, y, z, 0, 0, 0, 3, 3, length, facing);
         if(BoundedPiece.findIntersecting(pieces, box) == null)
         {
            return box;
         }

         length -= 7;
      }

      return null;
   }

   @Override
   public boolean generateInBounds(World world, Random random, BoundingBox box)
   {
      String flag = BoundedPiece.controlFlag();
      BlockState baseState = this.transformState(Blocks2.baseBlock.getDefaultState());
      BlockState topState = this.transformState(Blocks2.topBlock.getDefaultState());
      int x = this.bounds.minX;
      boolean checkX = flag == null;

      while(true)
      {
         int z;
         if(checkX)
         {
            if(x <= this.bounds.maxX)
            {
               checkX = false;
               continue;
            }

            if(flag == null)
            {
               return true;
            }

            z = 1;
         }
         else
         {
            z = this.bounds.minZ;
         }

         boolean checkZ = flag == null;
         while(true)
         {
            if(checkZ)
            {
               if(z > this.bounds.maxZ)
               {
                  ++x;
                  checkX = true;
                  break;
               }

               checkZ = false;
               continue;
            }

            BlockPos pos = new BlockPos(x, 64, z);
            boolean inside = box.contains(pos);
            if(flag == null && inside)
            {
               BlockPos above = world.getTopPos(pos).up();
               world.setBlockState(above, baseState, 2);
               world.setBlockState(above.up(), topState, 2);
            }

            ++z;
            checkZ = true;
         }
      }
   }

   static int[] getDirectionMap()
   {
      String flag = BoundedPiece.controlFlag();
      int[] map = directionMap;
      if(flag == null)
      {
         if(map != null)
         {
            return map;
         }

         map = new int[Direction2.values().length];
      }

      try
      {
         map[Direction2.DOWN.ordinal()] = 1;
      }
      catch(NoSuchFieldError e)
      {
         ;
      }

      try
      {
         map[Direction2.EAST.ordinal()] = 6;
      }
      catch(NoSuchFieldError e)
      {
         ;
      }

      try
      {
         map[Direction2.NORTH.ordinal()] = 3;
      }
      catch(NoSuchFieldError e)
      {
         ;
      }

      try
      {
         map[Direction2.SOUTH.ordinal()] = 4;
      }
      catch(NoSuchFieldError e)
      {
         ;
      }

      try
      {
         map[Direction2.UP.ordinal()] = 2;
      }
      catch(NoSuchFieldError e)
      {
         ;
      }

      try
      {
         map[Direction2.WEST.ordinal()] = 5;
      }
      catch(NoSuchFieldError e)
      {
         ;
      }

      directionMap = map;
      return map;
   }

   // decodes the string table
   static
   {
      String[] decoded = new String[2];
      int index = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\u0006';
      int pos = -1;

      while(true)
      {
         ++pos;
         char[] chars = data.substring(pos, pos + chunkLength).toCharArray();

         for(int n = 0; n < chars.length; ++n)
         {
            int key;
            switch(n % 7)
            {
            case 0:
               key = 122;
               break;
            case 1:
               key = 26;
               break;
            case 2:
               key = 56;
               break;
            case 3:
               key = 96;
               break;
            case 4:
               key = 82;
               break;
            case 5:
               key = 23;
               break;
            default:
               key = 96;
            }

            chars[n] = (char)(chars[n] ^ (25 ^ key));
         }

         decoded[index++] = new String(chars).intern();
         if((pos += chunkLength) >= dataLength)
         {
            break;
         }

         chunkLength = data.charAt(pos);
      }

      strings = decoded;
   }
}
