/*
 * Block position that keeps its coordinates in its own mutable fields and overrides the getters to
 * read them, so one instance can be moved in place and reused.
 */
package net;

public final class MutablePos extends BlockPos {
   private int x;
   private int y;
   private int z;

    public MutablePos() {
        this(0, 0, 0);
   }

    public MutablePos(int x, int y, int z) {
      // The parent only ever receives zeros, so callers must go through the overridden getters to
      // see the real coordinates.
      super(0, 0, 0);
      this.x = x;
      this.y = y;
      this.z = z;
   }

   @Override
   public int getX() {
      return this.x;
   }

   @Override
   public int getY() {
      return this.y;
   }

   @Override
   public int getZ() {
      return this.z;
   }

    public MutablePos setPosition(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
      return this;
   }

   static void setX(MutablePos pos, int x) {
      pos.x = x;
   }

   static void setY(MutablePos pos, int y) {
      pos.y = y;
   }

   static void setZ(MutablePos pos, int z) {
      pos.z = z;
   }
}
