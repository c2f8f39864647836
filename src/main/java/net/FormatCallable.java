package net;

import java.util.concurrent.Callable;

import org.lwjgl.input.Mouse;

class FormatCallable implements Callable {
   private static final String title;
   private static final String[] formatStrings;
   private final int originX;
   private final int originY;
   final Renderer renderer;

   static {
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u000b';
      int pos = -1;

      while(true) {
         ++pos;
         char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();

         for(int index = 0; chars.length > index; ++index) {
            int mask;
            switch(index % 7) {
            case 0:
               mask = 127;
               break;
            case 1:
               mask = 46;
               break;
            case 2:
               mask = 121;
               break;
            case 3:
               mask = 112;
               break;
            case 4:
               mask = 74;
               break;
            case 5:
               mask = 76;
               break;
            default:
               mask = 74;
            }

            chars[index] = (char)(chars[index] ^ 17 ^ mask);
         }

         decoded[count++] = (new String(chars)).intern();
         pos += chunkLength;
         if(pos >= packedLength) {
            break;
         }

         chunkLength = packed.charAt(pos);
      }

      formatStrings = decoded;
      title = formatStrings[0];
   }

   FormatCallable(Renderer renderer, int originX, int originY) {
      this.renderer = renderer;
      this.originX = originX;
      this.originY = originY;
   }

   public String describeMouse() throws Exception {
      return String.format(formatStrings[1], new Object[]{Integer.valueOf(this.originX), Integer.valueOf(this.originY), Integer.valueOf(Mouse.getX()), Integer.valueOf(Mouse.getY())});
   }

   @Override
   public Object call() throws Exception {
      return this.describeMouse();
   }
}
