/*
 * On reload, loads an image resource from the registry and installs it as the color lookup table.
 * An IOException during loading is caught without any action, so setColorTable is not called in
 * that case.
 */
package net;

import java.io.IOException;

public class ReportSubmitter implements Index {
   private static final ResourceKey2 RESOURCE;

   @Override
   public void reload(EntryRegistry registry) {
      try {
         ColorLookup.setColorTable(ImageLoader2.load(registry, RESOURCE));
      } catch (IOException e) {
      }

   }

   static {
      // decodes the resource name
      char[] chars = "".toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int mask;
         switch (i % 7) {
         case 0:
            mask = 49;
            break;
         case 1:
            mask = 109;
            break;
         case 2:
            mask = 39;
            break;
         case 3:
            mask = 2;
            break;
         case 4:
            mask = 42;
            break;
         case 5:
            mask = 31;
            break;
         default:
            mask = 30;
         }

         // The key is 79 XORed with the mask for the index modulo 7; for example, index 1 takes
         // mask 109, so its key is 79 ^ 109 = 34.
         chars[i] = (char)(chars[i] ^ (79 ^ mask));
      }

      RESOURCE = new ResourceKey2(new String(chars).intern());
   }
}
