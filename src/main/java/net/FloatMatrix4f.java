/*
 * Matrix4f subclass with two constructors: one loads sixteen floats from an array, and the other
 * yields an all-zero matrix.
 */
package net;

import org.lwjgl.util.vector.Matrix4f;

public class FloatMatrix4f extends Matrix4f {
   /**
    * Reads afloat[0..15] in field order, four consecutive entries per first digit of the field
    * name; a shorter array throws ArrayIndexOutOfBoundsException, and entries past index 15 are
    * ignored.
    */
   public FloatMatrix4f(float[] afloat) {
      this.m00 = afloat[0];
      this.m01 = afloat[1];
      this.m02 = afloat[2];
      this.m03 = afloat[3];
      this.m10 = afloat[4];
      this.m11 = afloat[5];
      this.m12 = afloat[6];
      this.m13 = afloat[7];
      this.m20 = afloat[8];
      this.m21 = afloat[9];
      this.m22 = afloat[10];
      this.m23 = afloat[11];
      this.m30 = afloat[12];
      this.m31 = afloat[13];
      this.m32 = afloat[14];
      this.m33 = afloat[15];
   }

   /**
    * The inherited no-argument Matrix4f constructor sets the identity, so every field, the
    * diagonal included, is zeroed again here.
    */
   public FloatMatrix4f() {
      this.m00 = 0.0F;
      this.m01 = 0.0F;
      this.m02 = 0.0F;
      this.m03 = 0.0F;
      this.m10 = 0.0F;
      this.m11 = 0.0F;
      this.m12 = 0.0F;
      this.m13 = 0.0F;
      this.m20 = 0.0F;
      this.m21 = 0.0F;
      this.m22 = 0.0F;
      this.m23 = 0.0F;
      this.m30 = 0.0F;
      this.m31 = 0.0F;
      this.m32 = 0.0F;
      this.m33 = 0.0F;
   }
}
