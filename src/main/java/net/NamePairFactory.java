/*
 * Returns a resource id built from the first two of three strings that the static initializer
 * decodes once at class load; neither the item stack nor the stored context is read.
 */
package net;

class NamePairFactory implements RequestFactory {
   private static final String extra;
   final Context2 context;
   private static final String[] values;

   // Decodes the packed string table.
   static {
      String[] decoded = new String[3];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      // Each chunk's length comes from one char; the first length is fixed at nine chars.
      char chunkLength = '\t';
      int offset = -1;

      while(true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for(int pos = 0; pos < chars.length; ++pos) {
            int key;
            switch(pos % 7) {
               case 0:
                  key = 87;
                  break;
               case 1:
                  key = 25;
                  break;
               case 2:
                  key = 30;
                  break;
               case 3:
                  key = 59;
                  break;
               case 4:
                  key = 28;
                  break;
               case 5:
                  key = 11;
                  break;
               default:
                  key = 28;
                  break;
            }

            // Each char is XORed with 44 XOR a key chosen by its position modulo seven, so the key
            // pattern repeats every seven chars.
            chars[pos] = (char)(chars[pos] ^ (44 ^ key));
         }

         // Decoded strings fill the array in chunk order and are interned.
         decoded[count++] = new String(chars).intern();
         if((offset += chunkLength) >= packedLength) {
            break;
         }

         // The char just past a chunk gives the next chunk's length; the loop ends once offset
         // reaches packedLength.
         chunkLength = packed.charAt(offset);
      }

      values = decoded;
      extra = values[2];
   }

   NamePairFactory(Context2 context) {
      this.context = context;
   }

   public ResourceId create(ItemStack stack) {
      String[] values = NamePairFactory.values;
      return new ResourceId(values[0], values[1]);
   }
}
