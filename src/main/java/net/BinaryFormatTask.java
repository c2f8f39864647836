package net;

import java.util.concurrent.Callable;

class BinaryFormatTask implements Callable {
   private static final String[] formats;
   private final int value;

   BinaryFormatTask(int value) {
      this.value = value;
   }

   public String format() throws Exception {
      if (this.value < 0) {
         return (new StringBuilder(formats[0])).append(this.value).append("").toString();
      } else {
         String binary = String.format(formats[2], Integer.toBinaryString(this.value)).replace(" ", "");
         return String.format(formats[1], this.value, binary);
      }
   }

   @Override
   public Object call() throws Exception {
      return this.format();
   }

   private static Exception rethrow(Exception exception) {
      return exception;
   }

   // Decodes the packed constant strings.
   static {
      String[] decoded = new String[3];
      int index = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = '\u000e';
      int offset = -1;

      while (true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for (int pos = 0; pos < chars.length; pos++) {
            int key;
            switch (pos % 7) {
               case 0:
                  key = 78;
                  break;
               case 1:
                  key = 18;
                  break;
               case 2:
                  key = 1;
                  break;
               case 3:
                  key = 21;
                  break;
               case 4:
                  key = 116;
                  break;
               case 5:
                  key = 99;
                  break;
               default:
                  key = 28;
                  break;
            }

            chars[pos] = (char)(chars[pos] ^ (44 ^ key));
         }

         decoded[index++] = new String(chars).intern();
         if ((offset += chunkLength) >= packedLength) {
            break;
         }

         chunkLength = packed.charAt(offset);
      }

      formats = decoded;
   }
}
