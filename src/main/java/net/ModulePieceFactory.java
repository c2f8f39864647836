package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ModulePieceFactory {

   private static final ClassSlot[] generatorTypes;
   private static List entries;
   private static Class pendingClass;
   static int totalWeight;
   private static final RandomFeatureDecorator lock;
   private static final String[] aliases;

   static {
      // Decodes the packed alias strings, then sets up the piece types.
      String[] decoded = new String[13];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u0003';
      int position = -1;

      outer:
      while(true) {
         int key = 58;
         ++position;
         String chunk = packed.substring(position, position + chunkLength);
         int mode = -1;

         while(true) {
            char[] chars = chunk.toCharArray();

            for(int index = 0; index < chars.length; ++index) {
               int mask;
               switch(index % 7) {
               case 0:
                  mask = 94;
                  break;
               case 1:
                  mask = 120;
                  break;
               case 2:
                  mask = 61;
                  break;
               case 3:
                  mask = 18;
                  break;
               case 4:
                  mask = 77;
                  break;
               case 5:
                  mask = 22;
                  break;
               default:
                  mask = 18;
                  break;
               }

               chars[index] = (char)(chars[index] ^ (key ^ mask));
            }

            String value = (new String(chars)).intern();
            switch(mode) {
            case 0:
               decoded[count++] = value;
               if((position += chunkLength) < packedLength) {
                  chunkLength = packed.charAt(position);
                  break;
               }

               aliases = decoded;
               generatorTypes = new ClassSlot[]{new ClassSlot(StrongholdCorridor.class, 40, 0), new ClassSlot(StairsType.class, 5, 5), new ClassSlot(RoomPiece7.class, 20, 0), new ClassSlot(RoomType.class, 20, 0), new ClassSlot(RoomPiece5.class, 10, 6), new ClassSlot(CorridorPiece3.class, 5, 5), new ClassSlot(CorridorPiece2.class, 5, 5), new ClassSlot(VillageHouse.class, 5, 4), new ClassSlot(RoomPiece4.class, 5, 4), new StructurePieceSetSlot(StructurePieceSet.class, 10, 2), new BoundedSlotCheck(EndType.class, 20, 1)};
               lock = new RandomFeatureDecorator(null);
               break outer;
            default:
               decoded[count++] = value;
               if((position += chunkLength) < packedLength) {
                  chunkLength = packed.charAt(position);
                  continue outer;
               }

               packed = "";
               packedLength = "".length();
               chunkLength = '\u0004';
               position = -1;
               break;
            }

            key = 46;
            ++position;
            chunk = packed.substring(position, position + chunkLength);
            mode = 0;
         }
      }
   }


   public static void registerTypes() {
      ComponentRegistry.registerAlias(RoomPiece4.class, aliases[1]);
      ComponentRegistry.registerAlias(StairPiece.class, aliases[6]);
      ComponentRegistry.registerAlias(VillageHouse.class, aliases[9]);
      ComponentRegistry.registerAlias(RoomPiece7.class, aliases[8]);
      ComponentRegistry.registerAlias(StructurePieceSet.class, aliases[3]);
      ComponentRegistry.registerAlias(EndType.class, aliases[2]);
      ComponentRegistry.registerAlias(StairsType.class, aliases[10]);
      ComponentRegistry.registerAlias(RoomType.class, aliases[4]);
      ComponentRegistry.registerAlias(RoomPiece5.class, aliases[11]);
      ComponentRegistry.registerAlias(CorridorPiece2.class, aliases[12]);
      ComponentRegistry.registerAlias(ComponentGroup2.class, aliases[7]);
      ComponentRegistry.registerAlias(StrongholdCorridor.class, aliases[0]);
      ComponentRegistry.registerAlias(CorridorPiece3.class, aliases[5]);
   }

   public static void resetEntries() {
      entries = Lists.newArrayList();
      ClassSlot[] types;
      int length = (types = generatorTypes).length;

      for(int index = 0; index < length; ++index) {
         ClassSlot slot = types[index];
         slot.count = 0;
         entries.add(slot);
      }

      pendingClass = null;
   }

   private static boolean hasRemainingWeight() {
      boolean remaining = false;
      totalWeight = 0;
      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         ClassSlot slot = (ClassSlot)iterator.next();
         if(slot.level > 0 && slot.count < slot.level) {
            remaining = true;
         }

         totalWeight += slot.priority;
      }

      return remaining;
   }

   private static StructurePiece createByClass(Class type, List pieces, Random random, int x, int y, int z, Direction2 direction, int depth) {
      return type == StrongholdCorridor.class?StrongholdCorridor.createPiece(pieces, random, x, y, z, direction, depth):(type == StairsType.class?StairsType.create(pieces, random, x, y, z, direction, depth):(type == RoomPiece7.class?RoomPiece7.create(pieces, random, x, y, z, direction, depth):(type == RoomType.class?RoomType.create(pieces, random, x, y, z, direction, depth):(type == RoomPiece5.class?RoomPiece5.create(pieces, random, x, y, z, direction, depth):(type == CorridorPiece3.class?CorridorPiece3.create(pieces, random, x, y, z, direction, depth):(type == CorridorPiece2.class?CorridorPiece2.create(pieces, random, x, y, z, direction, depth):(type == VillageHouse.class?VillageHouse.createPiece(pieces, random, x, y, z, direction, depth):(type == RoomPiece4.class?RoomPiece4.createPiece(pieces, random, x, y, z, direction, depth):(type == StructurePieceSet.class?StructurePieceSet.create(pieces, random, x, y, z, direction, depth):(type == EndType.class?EndType.create(pieces, random, x, y, z, direction, depth):null))))))))));
   }

   private static StructurePiece selectPiece(ComponentGroup2 group, List pieces, Random random, int x, int y, int z, Direction2 direction, int depth) {
      if(!hasRemainingWeight()) {
         return null;
      } else {
         if(pendingClass != null) {
            StructurePiece piece = createByClass(pendingClass, pieces, random, x, y, z, direction, depth);
            pendingClass = null;
            if(piece != null) {
               return piece;
            }
         }

         int attempts = 0;

         while(attempts < 5) {
            ++attempts;
            int roll = random.nextInt(totalWeight);
            Iterator iterator = entries.iterator();

            while(iterator.hasNext()) {
               ClassSlot slot = (ClassSlot)iterator.next();
               roll -= slot.priority;
               if(roll < 0) {
                  if(!slot.hasFlag(depth) || slot == group.mainPart) {
                     break;
                  }

                  StructurePiece piece = createByClass(slot.type, pieces, random, x, y, z, direction, depth);
                  if(piece != null) {
                     ++slot.count;
                     group.mainPart = slot;
                     if(!slot.isActive()) {
                        entries.remove(slot);
                     }

                     return piece;
                  }
               }
            }
         }

         BoundingBox bounds = StairPiece.findPieceBox(pieces, random, x, y, z, direction);
         if(bounds != null && bounds.getYSize() > 1) {
            return new StairPiece(depth, random, bounds, direction);
         } else {
            return null;
         }
      }
   }

   private static BoundedPiece tryPlace(ComponentGroup2 group, List pieces, Random random, int x, int y, int z, Direction2 direction, int depth) {
      if(depth > 50) {
         return null;
      } else if(Math.abs(x - group.getBounds().minX) <= 112 && Math.abs(z - group.getBounds().minZ) <= 112) {
         StructurePiece piece = selectPiece(group, pieces, random, x, y, z, direction, depth + 1);
         if(piece != null) {
            pieces.add(piece);
            group.parts.add(piece);
         }

         return piece;
      } else {
         return null;
      }
   }

   static RandomFeatureDecorator getLock() {
      return lock;
   }

   static Class getPendingClass() {
      return pendingClass;
   }

   static void setPendingClass(Class type) {
      pendingClass = type;
   }

   static BoundedPiece tryCreate(ComponentGroup2 group, List pieces, Random random, int x, int y, int z, Direction2 direction, int depth) {
      return tryPlace(group, pieces, random, x, y, z, direction, depth);
   }
}
