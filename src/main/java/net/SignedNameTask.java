package net;

import java.util.concurrent.Callable;

class SignedNameTask implements Callable {
   final LanServer owner;

   SignedNameTask(LanServer owner) {
      this.owner = owner;
   }

   public String buildLabel() throws Exception {
      int[] state = LanServer.getState();
      String text = StringConstants.getText();
      boolean matches = text.equals(strings[3]);
      if (state != null) {
         if (!matches) {
            return new StringBuilder(strings[6])
               .append(text)
               .append("")
               .toString();
         }

         text = this.owner.getStatusText();
         matches = text.equals(strings[0]);
      }

      if (!matches) {
         return new StringBuilder(strings[1])
            .append(text)
            .append("")
            .toString();
      }

      if (Minecraft2.class.getSigners() == null) {
         return strings[2];
      }

      return strings[4];
   }

   @Override
   public Object call() throws Exception {
      return this.buildLabel();
   }

   private static final String[] strings;
   private static final String extraString;

   // Decodes the string table from two encoded parts, each chunk XORed with a seed and a position mask.
   static {
      String[] decoded = new String[7];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\u0007';
      int index = -1;
      int seed = 115;
      boolean secondPart = false;

      while (true) {
         index++;
         char[] chars = data.substring(index, index + chunkLength).toCharArray();

         for (int pos = 0; pos < chars.length; pos++) {
            int mask;
            switch (pos % 7) {
               case 0:
                  mask = 30;
                  break;
               case 1:
                  mask = 69;
                  break;
               case 2:
                  mask = 106;
                  break;
               case 3:
                  mask = 24;
                  break;
               case 4:
                  mask = 23;
                  break;
               case 5:
                  mask = 45;
                  break;
               default:
                  mask = 110;
                  break;
            }

            chars[pos] = (char)(chars[pos] ^ (seed ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if ((index += chunkLength) < dataLength) {
            chunkLength = data.charAt(index);
            continue;
         }

         if (secondPart) {
            break;
         }

         data = "";
         dataLength = "".length();
         chunkLength = '\u000b';
         index = -1;
         seed = 104;
         secondPart = true;
      }

      strings = decoded;
      extraString = strings[5];
   }
}
