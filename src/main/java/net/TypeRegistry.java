package net;

public class TypeRegistry {
   private static final String[] names;

   static {
      // Decodes the alias table, reading the encoded source in chunks over two passes.
      String[] decoded = new String[11];
      int count = 0;
      String source = "";
      int sourceLength = "".length();
      char chunkLength = '\u0006';
      int position = -1;
      outer:
      while (true) {
         int key = 32;
         position++;
         String chunk = source.substring(position, position + chunkLength);
         int pass = -1;
         while (true) {
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int index = 0;
            while (true) {
               if (charCount <= index) {
                  String value = new String(chars).intern();
                  switch (pass) {
                     case 0:
                        decoded[count++] = value;
                        if ((position += chunkLength) < sourceLength) {
                           chunkLength = source.charAt(position);
                           break;
                        }
                        names = decoded;
                        break outer;
                     default:
                        decoded[count++] = value;
                        if ((position += chunkLength) < sourceLength) {
                           chunkLength = source.charAt(position);
                           continue outer;
                        }
                        source = "";
                        sourceLength = "".length();
                        chunkLength = '\u0005';
                        position = -1;
                        break;
                  }
                  key = 86;
                  position++;
                  chunk = source.substring(position, position + chunkLength);
                  pass = 0;
                  break;
               }

               int mask;
               switch (index % 7) {
                  case 0:
                     mask = 104;
                     break;
                  case 1:
                     mask = 111;
                     break;
                  case 2:
                     mask = 122;
                     break;
                  case 3:
                     mask = 75;
                     break;
                  case 4:
                     mask = 94;
                     break;
                  case 5:
                     mask = 95;
                     break;
                  default:
                     mask = 18;
               }

               chars[index] = (char)(chars[index] ^ (key ^ mask));
               index++;
            }
         }
      }
   }

   public static void registerTypes() {
      ComponentRegistry.registerAlias(MansionBuilding.class, names[7]);
      ComponentRegistry.registerAlias(MansionSquareRoom.class, names[1]);
      ComponentRegistry.registerAlias(CorridorPiece5.class, names[6]);
      ComponentRegistry.registerAlias(RoomPiece2.class, names[5]);
      ComponentRegistry.registerAlias(MansionCorridor.class, names[9]);
      ComponentRegistry.registerAlias(HallwayPiece.class, names[0]);
      ComponentRegistry.registerAlias(StructureRoom.class, names[2]);
      ComponentRegistry.registerAlias(HousePiece.class, names[4]);
      ComponentRegistry.registerAlias(RoomPiece3.class, names[10]);
      ComponentRegistry.registerAlias(RoomPiece8.class, names[8]);
      ComponentRegistry.registerAlias(MansionSmallRoom.class, names[3]);
   }
}
