/*
 * Name paired with an integer level, plus two shared instances, PRIMARY and SECONDARY, created
 * once at class load.
 */
package net;

public class VersionedName {
   public static final VersionedName PRIMARY;
   public static final VersionedName SECONDARY;
   private String name;
   private int level;

   static {
      // Produces the two names used for the shared instances; values[0] goes to PRIMARY and
      // values[1] to SECONDARY, both with level 1.
      String[] values = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\t';
      int offset = -1;

      while (true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 7) {
            case 0:
               key = 3;
               break;
            case 1:
               key = 49;
               break;
            case 2:
               key = 123;
               break;
            case 3:
               key = 38;
               break;
            case 4:
               key = 118;
               break;
            case 5:
               key = 121;
               break;
            default:
               key = 54;
            }

            chars[index] = (char)(chars[index] ^ (6 ^ key));
         }

         values[count++] = (new String(chars)).intern();
         if ((offset += chunkLength) >= packedLength) {
            break;
         }

         chunkLength = packed.charAt(offset);
      }

      PRIMARY = new VersionedName(values[0], 1);
      SECONDARY = new VersionedName(values[1], 1);
   }

   /**
    * Fields stay mutable through the setters, and PRIMARY and SECONDARY are single shared objects,
    * so setName or setLevel on either changes what every holder of that constant sees.
    */
   public VersionedName(String name, int level) {
      this.name = name;
      this.level = level;
   }

   public void setName(String name) {
      this.name = name;
   }

   public String getName() {
      return this.name;
   }

   public void setLevel(int level) {
      this.level = level;
   }

   public int getLevel() {
      return this.level;
   }
}
