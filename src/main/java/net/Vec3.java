package net;

public class Vec3 implements Vector3 {
   protected final double x;
   protected final double y;
   protected final double z;

   public Vec3(final double x, final double y, final double z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   @Override
   public double getX() {
      return this.x;
   }

   @Override
   public double getY() {
      return this.y;
   }

   @Override
   public double getZ() {
      return this.z;
   }
}
