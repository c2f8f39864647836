/*
 * Draws a player's cape: draw hands the entity to renderCape, which needs player info, visibility,
 * the cape flag and a cape texture before binding that texture. It turns the gap between the
 * smoothed and interpolated positions into swing angles, and those angles, a walk bob and a sneak
 * shift become rotations applied between a matrix push and pop before the model's cape part is
 * drawn.
 */
package net;

public class CapeLayer implements Drawable {
   private final ModelRenderer renderer;

   public CapeLayer(ModelRenderer renderer) {
      this.renderer = renderer;
   }

   public void renderCape(AbstractPlayer player, float f, float f1, float f2, float f3, float f4, float f5, float f6) {
      String[] flags = RenderCheck.getStringTable();

      // Without check flags only the player info is tested and no texture is bound
      try {
         if(flags != null) {
            if(!player.hasPlayerInfo() || player.isInvisible() || !player.hasFlag(Cape.CAPE) || player.getCapeLocation() == null) {
               return;
            }

            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            this.renderer.bindTexture(player.getCapeLocation());
            GlStateManager.pushMatrix();
            GlStateManager.translate(0.0F, 0.0F, 0.125F);
         } else if(!player.hasPlayerInfo()) {
            return;
         }
      } catch (WrappedReportException e) {
         throw wrapException(e);
      }

      // Each delta is the smoothed position (lastSmooth moved toward serverPos) minus the entity
      // position, both interpolated by the partial tick f2.
      double dx = player.lastSmoothX + (player.serverPosX - player.lastSmoothX) * f2 - (player.prevPosX + (player.posX - player.prevPosX) * f2);
      double dy = player.lastSmoothY + (player.serverPosY - player.lastSmoothY) * f2 - (player.prevPosY + (player.posY - player.prevPosY) * f2);
      double dz = player.lastSmoothZ + (player.serverPosZ - player.lastSmoothZ) * f2 - (player.prevPosZ + (player.posZ - player.prevPosZ) * f2);
      float yaw = player.prevBodyYaw + (player.bodyYaw - player.prevBodyYaw) * f2;
      double sinYaw = MathHelper.sin(yaw * 3.1415927F / 180.0F);
      double negCosYaw = -MathHelper.cos(yaw * 3.1415927F / 180.0F);
      float liftAngle = (float)dy * 10.0F;
      // Lift is ten degrees per unit of dy, kept within -6 to 32: dy 0.5 gives 5, while dy 4 gives
      // 40 and is cut to 32.
      liftAngle = MathHelper.clamp(liftAngle, -6.0F, 32.0F);
      // Forward and side angles project the horizontal offset onto the facing direction and its
      // perpendicular at 100 degrees per unit, so a forward offset of 0.3 gives 30.
      float forwardAngle = (float)(dx * sinYaw + dz * negCosYaw) * 100.0F;
      float sideAngle = (float)(dx * negCosYaw - dz * sinYaw) * 100.0F;

      try {
         if(flags != null) {
            if(forwardAngle < 0.0F) {
               forwardAngle = 0.0F;
            }

            if(forwardAngle > 165.0F) {
               forwardAngle = 165.0F;
            }
         } else if(forwardAngle > 0.0F) {
            forwardAngle = 165.0F;
         }
      } catch (WrappedReportException e) {
         throw wrapException(e);
      }

      float bob = player.prevCameraYaw + (player.cameraYaw - player.prevCameraYaw) * f2;
      // Walking adds a sine of the interpolated walk distance with amplitude 32 scaled by the
      // interpolated camera yaw, so zero camera yaw adds nothing.
      liftAngle += MathHelper.sin((player.prevWalkDistance + (player.walkDistance - player.prevWalkDistance) * f2) * 6.0F) * 32.0F * bob;

      if(flags != null) {
         try {
            if(player.isSneaking()) {
               liftAngle += 25.0F;
               GlStateManager.translate(0.0F, 0.142F, -0.0178F);
            }
         } catch (WrappedReportException e) {
            throw wrapException(e);
         }

         // With forward 30 and lift 5 the cape tilts 6 + 15 + 5 = 26 degrees about X; the side
         // angle is split into opposite halves about Z and Y before a final 180 degree turn about
         // Y.
         GlStateManager.rotate(6.0F + forwardAngle / 2.0F + liftAngle, 1.0F, 0.0F, 0.0F);
         GlStateManager.rotate(sideAngle / 2.0F, 0.0F, 0.0F, 1.0F);
         GlStateManager.rotate(-sideAngle / 2.0F, 0.0F, 1.0F, 0.0F);
         GlStateManager.rotate(180.0F, 0.0F, 1.0F, 0.0F);
         this.renderer.getMainModel().renderCape(0.0625F);
      }

      GlStateManager.popMatrix();
   }

   @Override
   public boolean isReady() {
      return false;
   }

   @Override
   public void draw(LivingEntity o, float f, float f1, float f2, float f3, float f4, float f5, float f6) {
      this.renderCape((AbstractPlayer)o, f, f1, f2, f3, f4, f5, f6);
   }

   /**
    * Returns its argument unchanged, so each catch block rethrows the same exception.
    */
   private static WrappedReportException wrapException(WrappedReportException wantedType) {
      return wantedType;
   }
}
