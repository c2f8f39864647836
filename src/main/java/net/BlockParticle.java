/*
 * Renders a small item fragment as a camera-facing textured quad. The quad shows one
 * quarter-by-quarter cell of the item's particle sprite. Every constructor chains into the
 * six-argument one, which takes the sprite for the item and meta, tints white, takes gravity from
 * a shared setting and halves the inherited scale. The velocity constructor then damps the motion
 * the superclass set and adds the caller's velocity.
 */
package net;

public class BlockParticle extends Entity {
   /**
    * Same as the item-and-meta constructor with meta 0.
    */
   protected BlockParticle(World world, double x, double y, double z, Item item) {
      this(world, x, y, z, item, 0);
   }

   @Override
   public int getRenderType() {
      return 1;
   }

   protected BlockParticle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, Item item, int meta) {
      this(world, x, y, z, item, meta);
      // Keeps a tenth of the motion set by the superclass before adding the caller's velocity, so
      // the result is the given velocity plus a small leftover.
      this.motionX *= (double)0.1F;
      this.motionY *= (double)0.1F;
      this.motionZ *= (double)0.1F;
      this.motionX += velocityX;
      this.motionY += velocityY;
      this.motionZ += velocityZ;
   }

   protected BlockParticle(World world, double x, double y, double z, Item item, int meta) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      this.setParticleTexture(Minecraft2.getInstance().getItemRenderer().getManager().getParticleSprite(item, meta));
      this.blue = 1.0F;
      this.green = 1.0F;
      this.red = 1.0F;
      this.gravity = Blocks2.gravitySource.particleGravity;
      this.scale /= 2.0F;
   }

   @Override
   public void render(BufferBuilder vertexBuffer, Entity2 viewer, float partialTicks, float edgeX, float edgeY, float edgeZ, float sideX, float sideZ) {
      int guard = FlowGuard.getGuardValue();
      // Fallback UVs come from a 16-by-16 grid where the jitter picks a quarter offset inside a
      // cell; 0.015609375 is just under 1/64, a quarter of one cell.
      float minU = (this.textureIndexX + this.textureJitterX / 4.0F) / 16.0F;
      float maxU = minU + 0.015609375F;
      float minV = (this.textureIndexY + this.textureJitterY / 4.0F) / 16.0F;
      float maxV = minV + 0.015609375F;
      float size = 0.1F * this.scale;
      if (guard == 0 && this.particleTexture != null) {
         // With a sprite, jitter / 4 * 16 gives sprite pixel coordinates, so a jitter of 2 samples
         // from 8 to 12, one 4-pixel quarter of the sprite.
         minU = this.particleTexture.interpolateX((double)(this.textureJitterX / 4.0F * 16.0F));
         maxU = this.particleTexture.interpolateX((double)((this.textureJitterX + 1.0F) / 4.0F * 16.0F));
         minV = this.particleTexture.interpolateY((double)(this.textureJitterY / 4.0F * 16.0F));
         maxV = this.particleTexture.interpolateY((double)((this.textureJitterY + 1.0F) / 4.0F * 16.0F));
      }

      // Interpolates between the last and current tick positions by partialTicks and subtracts the
      // interpolated origin, giving coordinates relative to that origin.
      float renderX = (float)(this.prevPosX + (this.posX - this.prevPosX) * (double)partialTicks - this.interpPosX);
      float renderY = (float)(this.prevPosY + (this.posY - this.prevPosY) * (double)partialTicks - this.interpPosY);
      float renderZ = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * (double)partialTicks - this.interpPosZ);
      int light = this.getPackedLight(partialTicks);
      // Splits the packed light into its high and low 16-bit halves, which every vertex writes as
      // its two values.
      int lightHigh = light >> 16 & '\uffff';
      int lightLow = light & '\uffff';
      // The four corners offset the centre by plus or minus the edge and side vectors scaled by
      // size, each with its matching texture corner; the vertical offset uses only edgeY.
      vertexBuffer.pos((double)(renderX - edgeX * size - sideX * size), (double)(renderY - edgeY * size), (double)(renderZ - edgeZ * size - sideZ * size)).tex((double)minU, (double)maxV).color4(this.red, this.green, this.blue, 1.0F).put2(lightHigh, lightLow).nextVertex();
      vertexBuffer.pos((double)(renderX - edgeX * size + sideX * size), (double)(renderY + edgeY * size), (double)(renderZ - edgeZ * size + sideZ * size)).tex((double)minU, (double)minV).color4(this.red, this.green, this.blue, 1.0F).put2(lightHigh, lightLow).nextVertex();
      vertexBuffer.pos((double)(renderX + edgeX * size + sideX * size), (double)(renderY + edgeY * size), (double)(renderZ + edgeZ * size + sideZ * size)).tex((double)maxU, (double)minV).color4(this.red, this.green, this.blue, 1.0F).put2(lightHigh, lightLow).nextVertex();
      vertexBuffer.pos((double)(renderX + edgeX * size - sideX * size), (double)(renderY - edgeY * size), (double)(renderZ + edgeZ * size - sideZ * size)).tex((double)maxU, (double)maxV).color4(this.red, this.green, this.blue, 1.0F).put2(lightHigh, lightLow).nextVertex();
      if (Entity2.getActive() == null) {
         ++guard;
         FlowGuard.setGuardState(guard);
      }

   }
}
