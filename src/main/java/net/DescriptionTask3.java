/*
 * Builds a one-line text description of a server for use as a Callable. It joins the owner's
 * version, message of the day and port, with two separators between them. The separators come from
 * a static table that the static initializer fills once. It does so by cutting length-prefixed
 * chunks from a packed string and XOR-ing each character with a fixed seed and a seven-entry key
 * cycle.
 */
package net;

import java.util.concurrent.Callable;

class DescriptionTask3 implements Callable {
   final Server owner;
   /**
    * Written only by the static initializer. describe puts entry 1 between version and motd, and
    * entry 0 between motd and port.
    */
   private static final String[] parts;

   DescriptionTask3(Server owner) {
      this.owner = owner;
   }

   public String describe() {
      // String.valueOf turns the version into text, whatever its type, so it can start the
      // builder.
      return (new StringBuilder(String.valueOf(Server.getOwnerInstance(this.owner).getVersion()))).append(parts[1]).append(Server.getOwnerInstance(this.owner).getMotd()).append(parts[0]).append(Server.getOwnerInstance(this.owner).getPort()).toString();
   }

   @Override
   public Object call() throws Exception {
      // Lets an executor run describe and hand back the description through a Future.
      return this.describe();
   }

   static {
      String[] decoded = new String[2];
      int index = 0;
      String packed = "";
      int packedLength = "".length();
      int chunkLength = 2;
      // Starts at -1 because each pass increments offset before slicing, which steps past the
      // chunk's length character.
      int offset = -1;

      while(true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int seed = 59;

         for(int i = 0; i < chars.length; ++i) {
            int key;
            switch(i % 7) {
            case 0:
               key = 95;
               break;
            case 1:
               key = 120;
               break;
            case 2:
               key = 111;
               break;
            case 3:
               key = 35;
               break;
            case 4:
               key = 125;
               break;
            case 5:
               key = 64;
               break;
            default:
               key = 87;
            }

            // Each character is XOR-ed with seed 59 and with a key chosen by its position mod 7,
            // so the character at index 8 uses key 120.
            chars[i] = (char)(chars[i] ^ seed ^ key);
         }

         decoded[index++] = (new String(chars)).intern();
         // Moves offset past the chunk just read. Once it reaches the packed length, the table is
         // published. Otherwise the character at the new offset gives the next chunk's length.
         if ((offset += chunkLength) >= packedLength) {
            parts = decoded;
            break;
         }

         chunkLength = packed.charAt(offset);
      }
   }
}
