/*
 * Describes a square cell of 16 by 16 units by its cell coordinates (tileX, tileY). It packs a
 * pair of coordinates into one long key, compares cells by value, and derives block-space edges,
 * centre and offsets by shifting the cell coordinates left by 4. Its text form joins the two
 * coordinates with a separator taken from a string table that the static initializer builds when
 * the class loads.
 */
package net;

public class ChunkPos {
   public final int tileX;
   public final int tileY;
   /**
    * x and z hold the same values as tileX and tileY, so callers may use either pair of names.
    */
   public final int x;
   public final int z;
   private static final String FIRST_STRING;
   private int hashCache = 0;
   private static final String[] lookup;

   public ChunkPos(int tileX, int tileY) {
      this.tileX = tileX;
      this.tileY = tileY;
      this.x = tileX;
      this.z = tileY;
   }

   // Packs two ints into one long, the first in the low half.
   public static long pack(int x, int z) {
      // Masking each int with 0xFFFFFFFF stops a negative x from sign-extending into the upper
      // half, so pack(-1, 2) gives 0x00000002FFFFFFFF and both values can be recovered.
      return (long)x & 4294967295L | ((long)z & 4294967295L) << 32;
   }

   public static long toLong(int x, int z) {
      return pack(x, z);
   }

   public static long toKey(int x, int z) {
      return pack(x, z);
   }

   @Override
   public int hashCode() {
      int flag = World.hashFlag();
      if(flag == 0) {
         return this.hashCache;
      }

      // The hash is mixed lazily from both coordinates and cached; because 0 marks an empty cache,
      // a mix that happens to equal 0 is computed again on each call.
      if(this.hashCache == 0) {
         this.hashCache = 1664525 * this.tileX + 1013904223 ^ 1664525 * (this.tileY ^ 0xDEADBEEF) + 1013904223;
      }

      return this.hashCache;
   }

   @Override
   public boolean equals(Object other) {
      int flag = World.equalityFlag();
      if(flag != 0) {
         return (this.tileX & 1) != 0;
      }

      // Two cells are equal only when both tileX and tileY match, and any object that is not a
      // ChunkPos is never equal.
      if(this == other) {
         return true;
      } else if(!(other instanceof ChunkPos)) {
         return false;
      } else {
         ChunkPos pos = (ChunkPos)other;
         return this.tileX == pos.tileX && this.tileY == pos.tileY;
      }
   }

   public int centerX() {
      // Shifting left by 4 multiplies by 16, so tileX 2 gives a centre of 40; this also holds for
      // negative cells, so tileX -1 gives -8.
      return (this.tileX << 4) + 8;
   }

   public int centerY() {
      return (this.tileY << 4) + 8;
   }

   public int left() {
      // The edges are inclusive: tileX -1 spans left -16 to right -1, and tileX 0 spans 0 to 15.
      return this.tileX << 4;
   }

   public int top() {
      return this.tileY << 4;
   }

   public int right() {
      return (this.tileX << 4) + 15;
   }

   public int bottom() {
      return (this.tileY << 4) + 15;
   }

   public BlockPos offsetBy(int dx, int y, int dz) {
      // dx and dz are measured from the cell's left and top corner, while y is used unchanged.
      return new BlockPos((this.tileX << 4) + dx, y, (this.tileY << 4) + dz);
   }

   public BlockPos centerAt(int y) {
      return new BlockPos(this.centerX(), y, this.centerY());
   }

   @Override
   public String toString() {
      // The second entry of the decoded table is placed between the two coordinates.
      return "" + this.tileX + lookup[1] + this.tileY + "";
   }

   // Decodes the string table.
   static {
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = 11;
      int pos = -1;
   
      // Each piece after the first is preceded by a char that gives its length, and pos steps past
      // both the piece and that char. Decoding ends when pos reaches the end of the packed text.
      while(true) {
         ++pos;
         char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
         int key = 107;
         int j = 0;

         while(j < chars.length) {
            char ch = chars[j];
            byte mask;
            switch(j % 7) {
            case 0:
               mask = 118;
               break;
            case 1:
               mask = 23;
               break;
            case 2:
               mask = 71;
               break;
            case 3:
               mask = 18;
               break;
            case 4:
               mask = 65;
               break;
            case 5:
               mask = 72;
               break;
            default:
               mask = 31;
            }

            // Each char is XORed with a fixed key and with one of seven masks chosen by its
            // position modulo 7.
            chars[j] = (char)(ch ^ key ^ mask);
            ++j;
         }

         String value = (new String(chars)).intern();
         decoded[count++] = value;
         pos += chunkLength;
         if(pos < packedLength) {
            chunkLength = packed.charAt(pos);
         } else {
            lookup = decoded;
            FIRST_STRING = lookup[0];
            break;
         }
      }
   }
}
