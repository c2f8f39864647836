package net;

import java.util.concurrent.Callable;

class ProviderNameCallable implements Callable {
   private static final String NAME_PREFIX;
   final LanServer provider;
   private static final String[] strings;

   ProviderNameCallable(LanServer provider) {
      this.provider = provider;
   }

   public String getProviderName() throws Exception {
      return strings[0];
   }

   @Override
   public Object call() throws Exception {
      return this.getProviderName();
   }

   static {
      // Decodes the string table.
      String[] decoded = new String[2];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '"';
      int pos = -1;
      while(true) {
         pos++;
         char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
         for(int j = 0; j < chars.length; ++j) {
            int mask;
            switch(j % 7) {
            case 0:
               mask = 10;
               break;
            case 1:
               mask = 24;
               break;
            case 2:
               mask = 125;
               break;
            case 3:
               mask = 82;
               break;
            case 4:
               mask = 45;
               break;
            case 5:
               mask = 92;
               break;
            default:
               mask = 71;
            }

            chars[j] = (char)(chars[j] ^ (12 ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if((pos += chunkLength) >= dataLength) {
            break;
         }

         chunkLength = data.charAt(pos);
      }

      strings = decoded;
      NAME_PREFIX = strings[1];
   }
}
