/*
 * Keeps camera state in static fields that are shared by every caller. updateOrientation
 * unprojects the viewport centre into a camera position and derives direction and up components
 * from a player's pitch and yaw. getInterpolatedPos offsets an entity's smoothed position by that
 * camera position, and rayTraceTarget uses it to pick a block. Call updateOrientation before the
 * readers, or they return the previous call's values, or the origin and zeros before any call.
 */
package net;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class CameraTransform {
   private static final IntBuffer viewportBuffer = BufferUtil.createIntBuffer(16);
   private static final FloatBuffer modelViewBuffer = BufferUtil.createFloatBuffer(16);
   private static final FloatBuffer projectionBuffer = BufferUtil.createFloatBuffer(16);
   private static final FloatBuffer winPosBuffer = BufferUtil.createFloatBuffer(3);
   private static Bounds cameraPos = new Bounds(0.0D, 0.0D, 0.0D);
   private static float dirX;
   private static float dirY;
   private static float dirZ;
   private static float upX;
   private static float upZ;

   public static void updateOrientation(LivingEntity2 player, boolean invert) {
      // These three queries fill the shared buffers that gluUnProject reads next, so they need a
      // current GL context on the calling thread.
      GlStateManager.getFloat(2982, modelViewBuffer);
      GlStateManager.getFloat(2983, projectionBuffer);
      GL11.glGetInteger(2978, viewportBuffer);
      // Unproject the viewport centre at the near plane to get the camera position
      GLU.gluUnProject((float)((viewportBuffer.get(0) + viewportBuffer.get(2)) / 2), (float)((viewportBuffer.get(1) + viewportBuffer.get(3)) / 2), 0.0F, modelViewBuffer, projectionBuffer, viewportBuffer, winPosBuffer);
      cameraPos = new Bounds((double)winPosBuffer.get(0), (double)winPosBuffer.get(1), (double)winPosBuffer.get(2));
      // The factor 1 - invertNum * 2 is +1 normally and -1 when inverted. dirX and dirZ already
      // carry it, so upX and upZ multiply it in twice and come out the same either way; dirY never
      // uses it.
      int invertNum = invert ? 1 : 0;
      float pitch = player.rotationPitch;
      float yaw = player.rotationYaw;
      dirX = MathUtils.cos(yaw * 3.1415927F / 180.0F) * (float)(1 - invertNum * 2);
      dirZ = MathUtils.sin(yaw * 3.1415927F / 180.0F) * (float)(1 - invertNum * 2);
      upX = -dirZ * MathUtils.sin(pitch * 3.1415927F / 180.0F) * (float)(1 - invertNum * 2);
      upZ = dirX * MathUtils.sin(pitch * 3.1415927F / 180.0F) * (float)(1 - invertNum * 2);
      dirY = MathUtils.cos(pitch * 3.1415927F / 180.0F);
   }

   /**
    * Blends the previous and current position, then adds cameraPos. For example, prevPosX 10, posX
    * 12 and partialTicks 0.5 give 11 plus cameraPos.x.
    */
   public static Bounds getInterpolatedPos(Entity2 entity, double partialTicks) {
      double x = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
      double y = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks;
      double z = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;
      x += cameraPos.x;
      y += cameraPos.y;
      z += cameraPos.z;
      return new Bounds(x, y, z);
   }

   /**
    * Returns the block above when pos.y is at or above p.getY() + 1 - inset on a solid block. For
    * example, block y 64 with inset 0.2 gives a threshold of 64.8, so pos.y 64.9 picks the block
    * above.
    */
   public static WorldBlock rayTraceTarget(World world, Entity2 entity, float partialTicks) {
      Bounds pos = getInterpolatedPos(entity, (double)partialTicks);
      BlockPos p = new BlockPos(pos);
      BlockState state = world.getBlockState(p);
      WorldBlock block;
      if ((block = state.getBlock()).getMapColor().isSolid()) {
         float inset = 0.0F;
         if (state.getBlock() instanceof BaseBlock) {
            inset = BaseBlock.getHeightForLayer((Integer)state.getValue(BaseBlock.LAYERS)) - 0.11111111F;
         }

         // Above the block's surface: use the block above instead
         if (pos.y >= (double)((float)(p.getY() + 1) - inset)) {
            block = world.getBlockState(p.up()).getBlock();
         }
      }

      return block;
   }

   public static Bounds getCameraPos() {
      return cameraPos;
   }

   public static float getDirX() {
      return dirX;
   }

   public static float getDirY() {
      return dirY;
   }

   public static float getDirZ() {
      return dirZ;
   }

   public static float getUpX() {
      return upX;
   }

   public static float getUpZ() {
      return upZ;
   }
}
