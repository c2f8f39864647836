/*
 * Holds an int id, a text label and an owning Texture2, each set once by the constructor and read
 * back through getters. The text form joins three pieces from a string table with the id, the
 * label and the owner's texture id. That table is built by the static initializer when the class
 * loads.
 */
package net;

public class Label {
   /**
    * These defaults are always replaced, because the only constructor assigns all three fields.
    */
   private int id = -1;
   private String label = null;
   private Texture2 owner = null;
   private static final String[] TABLE;

   public Label(int id, String label, Texture2 owner) {
      this.id = id;
      this.label = label;
      this.owner = owner;
   }

   public int getId() {
      return this.id;
   }

   public String getLabel() {
      return this.label;
   }

   public Texture2 getOwner() {
      return this.owner;
   }

   @Override
   public String toString() {
      // owner must not be null here, because its getTextureId is called to build the text.
      return TABLE[0] + this.id + TABLE[1] + this.label + TABLE[2] + this.owner.getTextureId();
   }

   // Decodes the string table.
   static {
      String[] decoded = new String[3];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = 13;
      int pos = -1;
   
      // Each piece after the first is preceded by a char that gives its length, and pos moves past
      // both before reading the next piece.
      while(true) {
         ++pos;
         char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
         int key = 28;
         int j = 0;

         while(j < chars.length) {
            char ch = chars[j];
            byte mask;
            switch(j % 7) {
            case 0:
               mask = 87;
               break;
            case 1:
               mask = 42;
               break;
            case 2:
               mask = 107;
               break;
            case 3:
               mask = 118;
               break;
            case 4:
               mask = 112;
               break;
            case 5:
               mask = 64;
               break;
            default:
               mask = 49;
            }

            // Each char is XORed with the key 28 and with one of seven masks chosen by its
            // position modulo 7. The result is interned into the next slot of the three-entry
            // table.
            chars[j] = (char)(ch ^ key ^ mask);
            ++j;
         }

         String value = (new String(chars)).intern();
         decoded[count++] = value;
         pos += chunkLength;
         if(pos < packedLength) {
            chunkLength = packed.charAt(pos);
         } else {
            TABLE = decoded;
            break;
         }
      }
   }
}
