package net;

class ConfigKeyedBuilder extends KeyedMapBuilder {
   final GenHelper helper;
   private static final String[] STRINGS;

   ConfigKeyedBuilder(GenHelper helper) {
      super();
      this.helper = helper;
   }

   @Override
   protected ResourceId createEntry(BlockState state) {
      String[] strings = STRINGS;
      return new ResourceId(strings[1], strings[0]);
   }

   static {
      String[] strings = new String[2];
      int index = 0;
      String data = "";
      int length = "".length();
      char chunk = '\u0006';
      int pos = -1;
      // each entry is a length-prefixed chunk, xor-decoded with a rotating key
      while (true) {
         pos++;
         char[] chars = data.substring(pos, pos + chunk).toCharArray();
         for (int j = 0; j < chars.length; j++) {
            int key;
            switch (j % 7) {
               case 0:
                  key = 86;
                  break;
               case 1:
                  key = 101;
                  break;
               case 2:
                  key = 92;
                  break;
               case 3:
                  key = 51;
                  break;
               case 4:
                  key = 49;
                  break;
               case 5:
                  key = 14;
                  break;
               default:
                  key = 119;
                  break;
            }
            chars[j] = (char) (chars[j] ^ (109 ^ key));
         }
         strings[index++] = new String(chars).intern();
         if ((pos += chunk) < length) {
            chunk = data.charAt(pos);
            continue;
         }
         break;
      }
      STRINGS = strings;
   }
}
