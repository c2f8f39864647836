/*
 * An animated sprite whose frame shows a direction toward the world spawn. Each frame,
 * advanceFrame passes the client's world and the chatHandler's three position values, in order, as
 * x, z and angle to updateRotation. Without a world or handler, the target is 0. Yaw then eases
 * toward the target through a damped velocity, is mapped onto the frame list, and is uploaded only
 * when the frame index changes.
 */
package net;

public class TrackingRenderer extends Sprite {
   public double yaw;
   public double yawVelocity;
   /**
    * This is static, so every constructed instance overwrites the same value.
    */
   public static String name;
   private static final String decodedText = decodeName();

   private static String decodeName() {
      char[] chars = "".toCharArray();

      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 7) {
         case 0:
            key = 10;
            break;
         case 1:
            key = 110;
            break;
         case 2:
            key = 115;
            break;
         case 3:
            key = 101;
            break;
         case 4:
            key = 71;
            break;
         case 5:
            key = 51;
            break;
         default:
            key = 74;
         }

         chars[i] = (char) (chars[i] ^ (84 ^ key));
      }

      return new String(chars).intern();
   }

   public TrackingRenderer(String name) {
      super(name);
      TrackingRenderer.name = name;
   }

   @Override
   public void advanceFrame() {
      Minecraft2 mc = Minecraft2.getInstance();
      if (mc.world != null && mc.chatHandler != null) {
         this.updateRotation(mc.world, mc.chatHandler.posX, mc.chatHandler.posY, mc.chatHandler.posZ, false, false);
      } else {
         this.updateRotation(null, 0.0D, 0.0D, 0.0D, true, false);
      }
   }

   public void updateRotation(World world, double x, double z, double angle, boolean skipTarget, boolean instant) {
      // A sprite with no frames is left untouched.
      if (!this.frames.isEmpty()) {
         double target = 0.0D;
         if (world != null && !skipTarget) {
            BlockPos spawn = world.getSpawnPosition();
            double dx = spawn.getX() - x;
            // The angle mod 360, shifted by 90 degrees and converted to radians, minus the bearing
            // to spawn gives the target. For example, angle 90 with spawn due +x (dz 0) gives -(0
            // - 0) = 0.
            target = -((angle % 360.0D - 90.0D) * Math.PI / 180.0D - Math.atan2(spawn.getZ() - z, dx));
            if (!world.provider.isSurfaceWorld()) {
               // Outside a surface world the target is random on every frame, so the display
               // jitters.
               target = Math.random() * Math.PI * 2.0D;
            }
         }

         if (instant) {
            this.yaw = target;
         } else {
            double delta = target - this.yaw;

            // wrap the difference into [-PI, PI)
            while (delta < -Math.PI) {
               // For example, a delta of 4 becomes 4 - 2π ≈ -2.28, so the yaw turns the short way
               // round.
               delta += 6.283185307179586D;
            }

            while (delta >= Math.PI) {
               delta -= 6.283185307179586D;
            }

            // A large error pushes at most ±1. With step 1 and zero velocity, the velocity becomes
            // 0.1, then 0.08 after damping.
            double step = MathUtils.clamp(delta, -1.0D, 1.0D);
            this.yawVelocity += step * 0.1D;
            this.yawVelocity *= 0.8D;
            this.yaw += this.yawVelocity;
         }

         // Yaw is taken as a fraction of a full turn. For example, with 16 frames, yaw π/2 gives
         // (0.25 + 1) × 16 = 20, and 20 % 16 = 4.
         int frame = (int) ((this.yaw / 6.283185307179586D + 1.0D) * this.frames.size()) % this.frames.size();

         // Java's remainder keeps the sign, so a yaw below -2π yields a negative index that this
         // loop shifts back into range.
         while (frame < 0) {
            frame = (frame + this.frames.size()) % this.frames.size();
         }

         if (frame != this.frameIndex) {
            this.frameIndex = frame;
            // The upload path used depends on Log.isEnabled().
            if (Log.isEnabled()) {
               GlTextures.uploadMipmapChain((int[][]) this.frames.get(this.frameIndex), this.width, this.height, this.sourceX, this.sourceY, false, false);
            } else {
               ImageLoader2.upload((int[][]) this.frames.get(this.frameIndex), this.width, this.height, this.sourceX, this.sourceY, false, false);
            }
         }
      }
   }
}
