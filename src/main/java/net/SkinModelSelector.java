/*
 * Chooses one of two skin models for a UUID from the lowest bit of uuid.hashCode(). An odd hash
 * gives the slim key and name entry 3, and an even hash gives the wide key and name entry 2. The
 * static initializer decodes four names from two packed strings, each with its own seed. Entries 0
 * and 1 then become the slim and wide resource keys.
 */
package net;

import java.util.UUID;

public class SkinModelSelector {
   private static final ResourceKey2 wideModel;
   private static final ResourceKey2 slimModel;
   private static final String[] modelNames;

   public static ResourceKey2 getDefaultModel() {
      // Used when no UUID is available; always the wide model.
      return wideModel;
   }

   public static ResourceKey2 getModel(UUID uuid) {
      if (hasOddHash(uuid)) {
         return slimModel;
      } else {
         return wideModel;
      }
   }

   public static String getModelName(UUID uuid) {
      if (hasOddHash(uuid)) {
         return modelNames[3];
      } else {
         return modelNames[2];
      }
   }

   private static boolean hasOddHash(UUID uuid) {
      int[] buffer = TranslationHolder.getIntBuffer();
      // Only the lowest bit of the hash counts, so a hash of 7 selects slim and a hash of 8
      // selects wide.
      int bit = uuid.hashCode() & 1;
      // Both branches give the same answer, true exactly when the bit is 1.
      if (buffer == null) {
         if (bit != 1) {
            return false;
         }

         return true;
      } else {
         return bit != 0;
      }
   }

   static {
      String[] decoded = new String[4];
      int index = 0;
      String packed = "";
      int packedLength = "".length();
      int chunkLength = 24;
      int offset = -1;
      int seed = 51;
      boolean secondPart = false;

      // two packed strings, each decoded with its own seed
      while(true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for(int i = 0; i < chars.length; ++i) {
            int key;
            switch(i % 7) {
            case 0:
               key = 17;
               break;
            case 1:
               key = 127;
               break;
            case 2:
               key = 105;
               break;
            case 3:
               key = 44;
               break;
            case 4:
               key = 8;
               break;
            case 5:
               key = 116;
               break;
            default:
               key = 40;
            }

            // Each character is XOR-ed with the current seed (51, then 13) and a key chosen by its
            // position mod 7.
            chars[i] = (char)(chars[i] ^ seed ^ key);
         }

         decoded[index++] = (new String(chars)).intern();
         // When the first packed string is used up, state resets for the second one. index keeps
         // counting, so its chunks follow the first's in the table.
         if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
         } else if (!secondPart) {
            packed = "";
            packedLength = "".length();
            chunkLength = 7;
            offset = -1;
            seed = 13;
            secondPart = true;
         } else {
            // The table and both keys are published only after the second part is finished.
            modelNames = decoded;
            wideModel = new ResourceKey2(modelNames[1]);
            slimModel = new ResourceKey2(modelNames[0]);
            break;
         }
      }
   }
}
