package net;

import java.util.Iterator;
import java.util.concurrent.Callable;

class CrashListDumper implements Callable {
   final Minecraft2 owner;
   private static final String[] strings;

   static {
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u000f';
      int offset = -1;
      while (true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         for (int j = 0; j < chars.length; j++) {
            int mask;
            switch (j % 7) {
            case 0:
               mask = 88;
               break;
            case 1:
               mask = 18;
               break;
            case 2:
               mask = 64;
               break;
            case 3:
               mask = 8;
               break;
            case 4:
               mask = 16;
               break;
            case 5:
               mask = 54;
               break;
            default:
               mask = 104;
               break;
            }
            chars[j] = (char)(chars[j] ^ (115 ^ mask));
         }
         decoded[count++] = new String(chars).intern();
         if ((offset += chunkLength) >= packedLength) {
            break;
         }
         // each following string is prefixed with its length
         chunkLength = packed.charAt(offset);
      }
      strings = decoded;
   }

   CrashListDumper(Minecraft2 owner) {
      this.owner = owner;
   }

   public String buildListString() throws Exception {
      StringBuilder stringbuilder = new StringBuilder();
      Iterator iterator = this.owner.gameSettings.resourcePacks.iterator();

      while(iterator.hasNext()) {
         Object s = iterator.next();
         if (stringbuilder.length() > 0) {
            stringbuilder.append(strings[1]);
         }

         stringbuilder.append(s);
         if (this.owner.gameSettings.markedResourcePacks.contains(s)) {
            stringbuilder.append(strings[0]);
         }
      }

      return stringbuilder.toString();
   }

@Override
public Object call() throws Exception {
	return this.buildListString();
}
}
