/*
 * A UniformValue whose every setter has an empty body, so any float, int, array or Matrix4f passed
 * in is dropped and nothing is stored or forwarded.
 */
package net;

import org.lwjgl.util.vector.Matrix4f;

public class EmptyTransformer extends UniformValue {
   private static final String label = "".intern();

   public EmptyTransformer() {
      // Hands the shared label, 4, 1 and null to the UniformValue constructor; none of the
      // overrides below reads them back.
      super(label, 4, 1, null);
   }

   public void set(float var1) {
   }

   public void set(float var1, float var2) {
   }

   public void set(float var1, float var2, float var3) {
   }

   public void set(float var1, float var2, float var3, float var4) {
   }

   public void setVec4(float var1, float var2, float var3, float var4) {
   }

   public void setInt4(int var1, int var2, int var3, int var4) {
   }

   public void set(float[] var1) {
   }

   public void set(float var1, float var2, float var3, float var4, float var5, float var6, float var7, float var8, float var9, float var10, float var11, float var12, float var13, float var14, float var15, float var16) {
   }

   public void set(Matrix4f var1) {
   }
}
