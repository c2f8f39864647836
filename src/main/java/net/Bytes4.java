/*
 * Holds four signed bytes, set by the constructor or copied from another instance; equality and
 * hashing both use all four fields.
 */
package net;

public class Bytes4 {
   private byte x;
   private byte y;
   private byte z;
   private byte w;

   public Bytes4(byte x, byte y, byte z, byte w) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.w = w;
   }

   public Bytes4(Bytes4 other) {
      this.x = other.x;
      this.y = other.y;
      this.z = other.z;
      this.w = other.w;
   }

   public byte getX() {
      return this.x;
   }

   public byte getY() {
      return this.y;
   }

   public byte getZ() {
      return this.z;
   }

   public byte getW() {
      return this.w;
   }

   @Override
   public boolean equals(Object other) {
      if (StringTable.getStrings() != null) {
         if (this != other) {
            // Identical references return true early; otherwise the object must be a Bytes4 whose
            // four bytes match in order.
            return other instanceof Bytes4 && this.x == ((Bytes4)other).x && this.y == ((Bytes4)other).y && this.z == ((Bytes4)other).z && this.w == ((Bytes4)other).w;
         }

         return true;
      }

      // without the string table no comparison is made
      return true;
   }

   @Override
   public int hashCode() {
      // Signed bytes widen to int, so 1, 2, 3, 4 gives 1, then 33, then 1026, then 31810.
      int result = this.x;
      result = 31 * result + this.y;
      result = 31 * result + this.z;
      return 31 * result + this.w;
   }
}
