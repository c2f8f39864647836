/*
 * Rebuilds six view-frustum planes from the current graphics state. updateFrustum pulls two 4x4
 * float matrices through GlStateManager.getFloat into buffers and copies them into arrays
 * inherited from Frustum. It multiplies them into combinedMatrix, derives each plane from a sum or
 * difference of its columns, and normalizes each plane. getInstance reruns this on one shared
 * instance before returning it, so every caller gets the same object, and any reference held
 * earlier sees the planes change.
 */
package net;

import java.nio.FloatBuffer;

public class FrustumCuller extends Frustum
{
   /**
    * Shared by all getInstance callers; its arrays are overwritten on every getInstance call.
    */
   private static FrustumCuller instance = new FrustumCuller();
   private FloatBuffer projectionBuffer;
   private FloatBuffer modelviewBuffer;
   private FloatBuffer scratchBuffer;

   public FrustumCuller() {
      // Each buffer holds 16 floats, one 4x4 matrix, which the limit(16) calls below rely on.
      this.projectionBuffer = BufferUtil.createFloatBuffer(16);
      this.modelviewBuffer = BufferUtil.createFloatBuffer(16);
      this.scratchBuffer = BufferUtil.createFloatBuffer(16);
   }

   public static Frustum getInstance() {
      instance.updateFrustum();
      return instance;
   }

   private void normalizePlane(float[] plane) {
      // Divides all four coefficients by the length of the normal (a, b, c), so the fourth becomes
      // a distance measured against a unit normal: (0, 3, 4, 10) has length 5 and becomes (0, 0.6,
      // 0.8, 2). A zero-length normal yields infinite or NaN values under float division.
      float v = MathHelper.sqrt(plane[0] * plane[0] + plane[1] * plane[1] + plane[2] * plane[2]);
      plane[0] /= v;
      plane[1] /= v;
      plane[2] /= v;
      plane[3] /= v;
   }

   public void updateFrustum() {
      // clear resets position to 0 and limit to capacity, so getFloat writes from the start of
      // each buffer.
      this.projectionBuffer.clear();
      this.modelviewBuffer.clear();
      this.scratchBuffer.clear();
      GlStateManager.getFloat(2983, this.projectionBuffer);
      GlStateManager.getFloat(2982, this.modelviewBuffer);
      // The first buffer's values go into viewMatrix and the second's go into projectionMatrix;
      // the local names follow the target arrays, not the buffers.
      float[] modelviewMatrix = this.viewMatrix;
      float[] projectionMatrix = this.projectionMatrix;
      // flip sets position to 0 and limit to the old position, which would be 0 if getFloat did
      // not advance it; limit(16) then makes all 16 values readable by get.
      this.projectionBuffer.flip().limit(16);
      this.projectionBuffer.get(modelviewMatrix);
      this.modelviewBuffer.flip().limit(16);
      this.modelviewBuffer.get(projectionMatrix);
      // combinedMatrix[r*4+c] is row r of projectionMatrix times column c of modelviewMatrix in
      // flat row-major indexing. For example, index 1 uses projectionMatrix[0..3] with
      // modelviewMatrix[1], [5], [9] and [13].
      this.combinedMatrix[0] = projectionMatrix[0] * modelviewMatrix[0] + projectionMatrix[1] * modelviewMatrix[4] + projectionMatrix[2] * modelviewMatrix[8] + projectionMatrix[3] * modelviewMatrix[12];
      this.combinedMatrix[1] = projectionMatrix[0] * modelviewMatrix[1] + projectionMatrix[1] * modelviewMatrix[5] + projectionMatrix[2] * modelviewMatrix[9] + projectionMatrix[3] * modelviewMatrix[13];
      this.combinedMatrix[2] = projectionMatrix[0] * modelviewMatrix[2] + projectionMatrix[1] * modelviewMatrix[6] + projectionMatrix[2] * modelviewMatrix[10] + projectionMatrix[3] * modelviewMatrix[14];
      this.combinedMatrix[3] = projectionMatrix[0] * modelviewMatrix[3] + projectionMatrix[1] * modelviewMatrix[7] + projectionMatrix[2] * modelviewMatrix[11] + projectionMatrix[3] * modelviewMatrix[15];
      this.combinedMatrix[4] = projectionMatrix[4] * modelviewMatrix[0] + projectionMatrix[5] * modelviewMatrix[4] + projectionMatrix[6] * modelviewMatrix[8] + projectionMatrix[7] * modelviewMatrix[12];
      this.combinedMatrix[5] = projectionMatrix[4] * modelviewMatrix[1] + projectionMatrix[5] * modelviewMatrix[5] + projectionMatrix[6] * modelviewMatrix[9] + projectionMatrix[7] * modelviewMatrix[13];
      this.combinedMatrix[6] = projectionMatrix[4] * modelviewMatrix[2] + projectionMatrix[5] * modelviewMatrix[6] + projectionMatrix[6] * modelviewMatrix[10] + projectionMatrix[7] * modelviewMatrix[14];
      this.combinedMatrix[7] = projectionMatrix[4] * modelviewMatrix[3] + projectionMatrix[5] * modelviewMatrix[7] + projectionMatrix[6] * modelviewMatrix[11] + projectionMatrix[7] * modelviewMatrix[15];
      this.combinedMatrix[8] = projectionMatrix[8] * modelviewMatrix[0] + projectionMatrix[9] * modelviewMatrix[4] + projectionMatrix[10] * modelviewMatrix[8] + projectionMatrix[11] * modelviewMatrix[12];
      this.combinedMatrix[9] = projectionMatrix[8] * modelviewMatrix[1] + projectionMatrix[9] * modelviewMatrix[5] + projectionMatrix[10] * modelviewMatrix[9] + projectionMatrix[11] * modelviewMatrix[13];
      this.combinedMatrix[10] = projectionMatrix[8] * modelviewMatrix[2] + projectionMatrix[9] * modelviewMatrix[6] + projectionMatrix[10] * modelviewMatrix[10] + projectionMatrix[11] * modelviewMatrix[14];
      this.combinedMatrix[11] = projectionMatrix[8] * modelviewMatrix[3] + projectionMatrix[9] * modelviewMatrix[7] + projectionMatrix[10] * modelviewMatrix[11] + projectionMatrix[11] * modelviewMatrix[15];
      this.combinedMatrix[12] = projectionMatrix[12] * modelviewMatrix[0] + projectionMatrix[13] * modelviewMatrix[4] + projectionMatrix[14] * modelviewMatrix[8] + projectionMatrix[15] * modelviewMatrix[12];
      this.combinedMatrix[13] = projectionMatrix[12] * modelviewMatrix[1] + projectionMatrix[13] * modelviewMatrix[5] + projectionMatrix[14] * modelviewMatrix[9] + projectionMatrix[15] * modelviewMatrix[13];
      this.combinedMatrix[14] = projectionMatrix[12] * modelviewMatrix[2] + projectionMatrix[13] * modelviewMatrix[6] + projectionMatrix[14] * modelviewMatrix[10] + projectionMatrix[15] * modelviewMatrix[14];
      this.combinedMatrix[15] = projectionMatrix[12] * modelviewMatrix[3] + projectionMatrix[13] * modelviewMatrix[7] + projectionMatrix[14] * modelviewMatrix[11] + projectionMatrix[15] * modelviewMatrix[15];
      float[] plane = this.planes[0];
      // Indices 3, 7, 11 and 15 form column 3 of combinedMatrix; each plane adds column 0, 1 or 2
      // to it or subtracts that column from it, here column 3 minus column 0.
      plane[0] = this.combinedMatrix[3] - this.combinedMatrix[0];
      plane[1] = this.combinedMatrix[7] - this.combinedMatrix[4];
      plane[2] = this.combinedMatrix[11] - this.combinedMatrix[8];
      plane[3] = this.combinedMatrix[15] - this.combinedMatrix[12];
      this.normalizePlane(plane);
      plane = this.planes[1];
      // Column 3 plus column 0, the opposite side from planes[0].
      plane[0] = this.combinedMatrix[3] + this.combinedMatrix[0];
      plane[1] = this.combinedMatrix[7] + this.combinedMatrix[4];
      plane[2] = this.combinedMatrix[11] + this.combinedMatrix[8];
      plane[3] = this.combinedMatrix[15] + this.combinedMatrix[12];
      this.normalizePlane(plane);
      plane = this.planes[2];
      // Planes 2 and 3 pair column 3 with column 1, and planes 4 and 5 pair it with column 2,
      // again with one sum and one difference each.
      plane[0] = this.combinedMatrix[3] + this.combinedMatrix[1];
      plane[1] = this.combinedMatrix[7] + this.combinedMatrix[5];
      plane[2] = this.combinedMatrix[11] + this.combinedMatrix[9];
      plane[3] = this.combinedMatrix[15] + this.combinedMatrix[13];
      this.normalizePlane(plane);
      plane = this.planes[3];
      plane[0] = this.combinedMatrix[3] - this.combinedMatrix[1];
      plane[1] = this.combinedMatrix[7] - this.combinedMatrix[5];
      plane[2] = this.combinedMatrix[11] - this.combinedMatrix[9];
      plane[3] = this.combinedMatrix[15] - this.combinedMatrix[13];
      this.normalizePlane(plane);
      plane = this.planes[4];
      plane[0] = this.combinedMatrix[3] - this.combinedMatrix[2];
      plane[1] = this.combinedMatrix[7] - this.combinedMatrix[6];
      plane[2] = this.combinedMatrix[11] - this.combinedMatrix[10];
      plane[3] = this.combinedMatrix[15] - this.combinedMatrix[14];
      this.normalizePlane(plane);
      plane = this.planes[5];
      plane[0] = this.combinedMatrix[3] + this.combinedMatrix[2];
      plane[1] = this.combinedMatrix[7] + this.combinedMatrix[6];
      plane[2] = this.combinedMatrix[11] + this.combinedMatrix[10];
      plane[3] = this.combinedMatrix[15] + this.combinedMatrix[14];
      this.normalizePlane(plane);
   }
}
