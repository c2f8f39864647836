/*
 * Immutable three-component double vector with unit-length normalisation and a dot product.
 */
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

   public Vec3 normalize() {
      final double length = Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
      // A zero-length vector normalises to zero instead of dividing by zero; e.g. (3, 0, 4) has
      // length 5 and becomes (0.6, 0, 0.8).
      return length == 0.0D ? new Vec3(0.0D, 0.0D, 0.0D) : new Vec3(this.x / length, this.y / length, this.z / length);
   }

   public double dotProduct(final Vec3 other) {
      return this.x * other.x + this.y * other.y + this.z * other.z;
   }
}
