/*
 * Models a short-lived smoke puff that moves with the given motion under 0.98 drag and no gravity.
 * As its remaining lifetime falls, it grows and cycles through four textures.
 */
package net;

public class SmokeParticle extends Entity {
    protected SmokeParticle(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.motionX *= (double)0.3F;
        this.motionY = Math.random() * (double)0.2F + (double)0.1F;
        this.motionZ *= (double)0.3F;
        this.red = this.green = this.blue = 1.0F;
        this.setTextureIndex(19);
        this.setSize(0.01F, 0.01F);
        // The denominator lies in [0.2, 1.0), so lifetime ranges from 8 up to 40 ticks.
        this.maxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
        this.gravity = 0.0F;
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
    }

    @Override
    public void update() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.motionY -= (double)this.gravity;
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= (double)0.98F;
        int guard = FlowGuard.getGuardValue();
        this.motionY *= (double)0.98F;
        this.motionZ *= (double)0.98F;
        // With maxAge 10, age is 50, giving size 0.05 and texture 19 + 50 % 4 = 21.
        int age = 60 - this.maxAge;
        int guardCopy = guard;
        float size = (float)age * 0.001F;
        this.setSize(size, size);
        this.setTextureIndex(19 + age % 4);
        // Lives on while the lifetime read before its decrement is positive; otherwise the puff is
        // removed.
        if (guardCopy == 0 && this.maxAge-- > 0) {
            return;
        }

        this.setDead();
    }
}
