/*
 * Pairs a packed int array of vertex data with the VertexFormat that defines its layout, the
 * BufferBuilder that owns it and an optional Sprite array. Callers read the raw array and the
 * format, or a vertex count derived from both, and code in the package reads the sprites through
 * getEntries.
 */
package net;

public class CellGrid {
   private final int[] data;
   private final VertexFormat format;
   private static final String key;
   private Sprite[] entries;
   final BufferBuilder owner;

   public CellGrid(BufferBuilder bufferbuilder, int[] data, VertexFormat format, Sprite[] entries) {
      this.owner = bufferbuilder;
      this.data = data;
      this.format = format;
      this.entries = entries;
   }

   /**
    * Leaves entries null, so getEntries returns null for grids built with this constructor.
    */
   public CellGrid(BufferBuilder bufferbuilder, int[] data, VertexFormat format) {
      this.owner = bufferbuilder;
      this.data = data;
      this.format = format;
   }

   public int[] getData() {
      return this.data;
   }

   /**
    * Integer division of the array length by the ints per vertex, e.g. 28 ints in a 7-int format
    * give 4 vertices; a trailing partial vertex is not counted.
    */
   public int getSize() {
      return this.data.length / this.format.getSizeInInts();
   }

   public VertexFormat getFormat() {
      return this.format;
   }

   static Sprite[] getEntries(CellGrid worldrenderer) {
      return worldrenderer.entries;
   }

   static {
      // XOR-decodes the stored constant
      char[] chars = "".toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         char mask;
         switch(i % 7) {
         case 0:
            mask = '(';
            break;
         case 1:
            mask = 75;
            break;
         case 2:
            mask = '$';
            break;
         case 3:
            mask = 25;
            break;
         case 4:
            mask = 31;
            break;
         case 5:
            mask = 54;
            break;
         default:
            mask = 'A';
         }

         chars[i] = (char)(chars[i] ^ (41 ^ mask));
      }

      key = (new String(chars)).intern();
   }
}
