package net;

import java.util.concurrent.Callable;

class ReportTask implements Callable {
   final World owner;
   private final WorldBlock source;
   private static final String[] strings;

   static {
      String[] temp = new String[2];
      int index = 0;
      String str = "";
      int length = "".length();
      char blockSize = 4;
      int offset = -1;

      while(true) {
         ++offset;
         String blockStr = str.substring(offset, offset + blockSize);
         char[] chars = blockStr.toCharArray();
         int j = chars.length;
         int key = 18;

         for(int k = 0;j > k;++k) {
            int nibble = chars[k];
            int mask;
            switch(k % 7) {
            case 0:
               mask = 47;
               break;
            case 1:
               mask = 1;
               break;
            case 2:
               mask = 51;
               break;
            case 3:
               mask = 112;
               break;
            case 4:
               mask = 99;
               break;
            case 5:
               mask = 53;
               break;
            default:
               mask = 51;
            }

            int result = key ^ mask;
            nibble ^= result;
            chars[k] = (char)nibble;
         }

         blockStr = new String(chars).intern();
         temp[index++] = blockStr;
         if((offset += blockSize) >= length) {
            break;
         }

         blockSize = str.charAt(offset);
      }

      strings = temp;
   }

   ReportTask(World owner, WorldBlock source) {
      this.owner = owner;
      this.source = source;
   }

   public String describe() throws Exception {
      try {
         return String.format(strings[1], new Object[]{Integer.valueOf(WorldBlock.getId(this.source)), this.source.getUnlocalizedName(), this.source.getClass().getCanonicalName()});
      } catch (Throwable e) {
         return (new StringBuilder(strings[0])).append(WorldBlock.getId(this.source)).toString();
      }
   }

   @Override
   public Object call() throws Exception {
      return this.describe();
   }
}
