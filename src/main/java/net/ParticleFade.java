/*
 * A small grey particle that quickly grows to full size, falls under light gravity with drag, and
 * steps through eight texture frames as it ages. The constructors damp the inherited random motion
 * and add the given velocity. tick and renderParticle then share age, maxAge and baseScale.
 */
package net;

public class ParticleFade
extends Entity {
    /**
     * Size fixed at construction; renderParticle rescales from it every frame, so the growth never
     * compounds.
     */
    float baseScale;

    protected ParticleFade(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this(world, x, y, z, velocityX, velocityY, velocityZ, 1.0f);
    }

    protected ParticleFade(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, float scale) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        // Cuts the random motion set by the superclass to a tenth before the caller's velocity is
        // added.
        this.motionX *= 0.10000000149011612;
        this.motionY *= 0.10000000149011612;
        this.motionZ *= 0.10000000149011612;
        this.motionX += velocityX;
        this.motionY += velocityY;
        this.motionZ += velocityZ;
        // All three channels share one value from 0.7 to 1.0, giving a random grey.
        this.particleRed = this.particleGreen = (this.particleBlue = 1.0f - (float)(Math.random() * 0.30000001192092896));
        this.particleScale *= 0.75f;
        this.particleScale *= scale;
        this.baseScale = this.particleScale;
        // The denominator lies in [0.2, 1.0), so the lifetime before scaling is above 8 and at
        // most 40 ticks; a random value of 0.35 gives 8/0.48, or 16.
        this.maxAge = (int)(8.0 / (Math.random() * 0.8 + 0.2));
        this.maxAge = (int)(this.maxAge * scale);
        this.noClip = false;
    }

    @Override
    public void renderParticle(BufferBuilder bufferBuilder, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        // Full size comes after one thirty-second of the lifetime; with maxAge 32 the particle is
        // full-size from age 1.
        float progress = MathHelper.clamp((this.age + partialTicks) / this.maxAge * 32.0f, 0.0f, 1.0f);
        this.particleScale = this.baseScale * progress;
        super.renderParticle(bufferBuilder, entity, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
    }

    @Override
    public void tick() {
        this.prevPosX = this.posX;
        int guard = ParticleManager.getGuardValue();
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        try {
            int previousAge = this.age++;
            if (guard != 0) {
                if (previousAge == 0) return;
            } else {
                if (previousAge >= this.maxAge) {
                    this.setDead();
                }
                // Frames count down from 7 toward 0; with maxAge 16 and age 8, this picks 7-4 = 3.
                this.setParticleTextureIndex(7 - this.age * 8 / this.maxAge);
                this.motionY -= 0.03;
                this.moveEntity(this.motionX, this.motionY, this.motionZ);
                this.motionX *= 0.9900000095367432;
                this.motionY *= 0.9900000095367432;
                this.motionZ *= 0.9900000095367432;
                if (!this.onGround) return;
            }
            // Ground friction: X here and Z at the end of the method each shrink to 70%.
            this.motionX *= 0.699999988079071;
        }
        catch (WrappedReportException exception) {
            throw ParticleFade.rethrow(exception);
        }
        this.motionZ *= 0.699999988079071;
    }

    private static WrappedReportException rethrow(WrappedReportException exception) {
        return exception;
    }
}
