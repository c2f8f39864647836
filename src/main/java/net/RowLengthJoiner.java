package net;

import java.util.concurrent.Callable;

class RowLengthJoiner implements Callable {
   private static final String format;
   final Sprite source;
   private final int[][] rows;
   private static final String[] literals;

   static {
      // decodes the packed literal table
      String[] decoded = new String[3];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u000b';
      int offset = -1;

      while(true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for(int pos = 0; pos < chars.length; ++pos) {
            int mask;
            switch(pos % 7) {
            case 0:
               mask = 71;
               break;
            case 1:
               mask = 47;
               break;
            case 2:
               mask = 7;
               break;
            case 3:
               mask = 119;
               break;
            case 4:
               mask = 76;
               break;
            case 5:
               mask = 88;
               break;
            default:
               mask = 53;
            }

            chars[pos] = (char)(chars[pos] ^ (50 ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if((offset += chunkLength) >= packedLength) {
            break;
         }

         chunkLength = packed.charAt(offset);
      }

      literals = decoded;
      format = literals[0];
   }

   RowLengthJoiner(Sprite source, int[][] rows) {
      this.source = source;
      this.rows = rows;
   }

   public String render() throws Exception {
      int[] flags = ResourceManager.getFlags();
      StringBuilder builder = new StringBuilder();
      int[][] rows = this.rows;
      int count = rows.length;
      int index = 0;
      // without flags the first row is read before the bounds check
      boolean checkBounds = flags != null;

      while(true) {
         if(checkBounds && index >= count) {
            return builder.toString();
         }

         int[] row = rows[index];
         if(flags != null) {
            try {
               if(builder.length() > 0) {
                  builder.append(literals[1]);
               }
            } catch (Exception e) {
               throw passThrough(e);
            }
         }

         Object value;
         if(flags != null && row == null) {
            value = literals[2];
         } else {
            value = row.length;
         }

         builder.append(value);
         ++index;
         checkBounds = true;
      }
   }

   @Override
   public Object call() throws Exception {
      return this.render();
   }

   private static Exception passThrough(Exception e) {
      return e;
   }
}
