/*
 * Glow particle that starts at its origin plus its motion vector and is drawn back to the origin
 * over its life, sinking near the end. Light and fade both rise with the fourth power of its age
 * ratio, and tick computes position from age instead of integrating motion.
 */
package net;

public class GlowParticle extends Entity {
   private float randomScale;
   private double originX;
   private double originY;
   private double originZ;

   protected GlowParticle(World worldIn, double originX, double originY, double originZ, double motionX, double motionY_, double motionZ) {
      super(worldIn, originX, originY, originZ, motionX, motionY_, motionZ);
      this.motionX = motionX;
      this.motionY = motionY_;
      this.motionZ = motionZ;
      this.originX = originX;
      this.originY = originY;
      this.originZ = originZ;
      this.posX = this.prevPosX = originX + motionX;
      this.posY = this.prevPosY = originY + motionY_;
      this.posZ = this.prevPosZ = originZ + motionZ;
      float shade = this.random.nextFloat() * 0.6F + 0.4F;
      this.randomScale = this.particleScale = this.random.nextFloat() * 0.5F + 0.2F;
      // Shade in [0.4, 1.0) sets all channels; red and green are then cut by 0.9, tinting toward
      // blue.
      this.particleBlue = this.particleRed = this.particleGreen = 1.0F * shade;
      this.particleRed *= 0.9F;
      this.particleGreen *= 0.9F;
      // Lifetime is 30 to 39 ticks, and the texture index below lands in 225 to 250.
      this.maxAge = (int)(Math.random() * 10.0D) + 30;
      this.noClip = true;
      int textureIndex = (int)(Math.random() * 26.0D + 1.0D + 224.0D);
      this.setTextureIndex(textureIndex);
   }

   @Override
   public int getLightColor(float partialTicks) {
      int brightness = super.getLightColor(partialTicks);
      float age = (float)this.age / (float)this.maxAge;
      age *= age;
      age *= age;
      int guardValue = ParticleManager.getGuardValue();
      int skyLightBits = brightness & 255;
      int blockLightBits = brightness >> 16 & 255;
      int guardCopy = guardValue;
      // Adds up to 240 to block light; at half life 0.0625 * 240 adds 15.
      blockLightBits += (int)(age * 15.0F * 16.0F);
      int lowBits = blockLightBits;
      int highBits = 240;
      // With guard value zero, block light is capped at 240 and repacked with sky light in the low
      // bits and block light in the high bits.
      if (guardCopy == 0) {
         if (lowBits > highBits) {
            blockLightBits = 240;
         }

         lowBits = skyLightBits;
         highBits = blockLightBits << 16;
      }

      return lowBits | highBits;
   }

   @Override
   public float getFadeFactor(float partialTicks) {
      float fade = super.getFadeFactor(partialTicks);
      float age = (float)this.age / (float)this.maxAge;
      age *= age;
      age *= age;
      // Pulls the fade toward 1 with age; at half life this is fade * 0.9375 + 0.0625.
      return fade * (1.0F - age) + age;
   }

   @Override
   public void tick() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      int guardState = ParticleManager.getGuardState();
      this.prevPosZ = this.posZ;
      // Progress runs from 1 to 0, moving the particle from origin + motion to the origin while
      // the quartic fall term drops Y by up to 1.2.
      float progress = 1.0F - (float)this.age / (float)this.maxAge;
      float fall = 1.0F - progress;
      fall *= fall;
      fall *= fall;
      this.posX = this.originX + this.motionX * progress;
      this.posY = this.originY + this.motionY * progress - fall * 1.2F;
      this.posZ = this.originZ + this.motionZ * progress;
      // With guard state nonzero, age advances each tick and the particle dies on the tick its age
      // already equals maxAge; with it zero, it dies at once.
      if (guardState != 0) {
         if (this.age++ < this.maxAge) {
            return;
         }
      }

      this.setDead();
   }
}
