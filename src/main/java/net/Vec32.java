/*
 * Holds an immutable three-component double vector: offset, floor and add each build a new Vec32
 * instead of changing this one. A separate static int array can be set and read by any caller.
 */
package net;

public class Vec32 {
   private final double yCoord;
   private final double xCoord;
   private final double zCoord;
   private static int[] cache;

   public Vec32(double x, double y, double z) {
      this.yCoord = y;
      this.xCoord = x;
      this.zCoord = z;
   }

   public double getZ() {
      return this.zCoord;
   }

   public double getY() {
      return this.yCoord;
   }

   public double getX() {
      return this.xCoord;
   }

   public Vec32 offset(double x, double y, double z) {
      return new Vec32(this.xCoord + x, this.yCoord + y, this.zCoord + z);
   }

   /**
    * Math.floor rounds toward negative infinity, so -0.5 becomes -1.0, not 0.
    */
   public Vec32 floor() {
      return new Vec32(Math.floor(this.xCoord), Math.floor(this.yCoord), Math.floor(this.zCoord));
   }

   /**
    * Returns the squared Euclidean distance without a square root; for example, (0,0,0) to (1,2,2)
    * gives 1+4+4 = 9.
    */
   public double distanceSquared(Vec32 other) {
      return Math.pow(other.yCoord - this.yCoord, 2.0D) + Math.pow(other.xCoord - this.xCoord, 2.0D) + Math.pow(other.zCoord - this.zCoord, 2.0D);
   }

   public Vec32 add(Vec32 other) {
      return this.offset(other.getX(), other.getY(), other.getZ());
   }

   public Bounds toPoint3d() {
      return new Bounds(this.xCoord, this.yCoord, this.zCoord);
   }

   public static void setCache(int[] cache) {
      Vec32.cache = cache;
   }

   public static int[] getCache() {
      return cache;
   }

   static {
      if(getCache() != null) {
         setCache(new int[2]);
      }

   }
}
