/*
 * Implements a tinted particle that grows to full size early in its life, then drifts with drag
 * and steps its sprite frame down toward the end. When ParticleManager's guard value is non-zero,
 * the constructor uses red itself as the colour multiplier, and updateParticle only records
 * previous positions, ages and damps horizontal motion after the first tick. It never moves the
 * particle or kills it on that path. The uniform 0.75 shrink and the scale-based lifetime also
 * apply on both paths.
 */
package net;

public class FadingParticle3 extends Entity {
    float baseScale;
    
    /**
     * Delegates with a scale of 1.0.
     */
    protected FadingParticle3(World world, double x, double y, double z, float red, float green, float blue) {
        this(world, x, y, z, 1.0F, red, green, blue);
    }
    
    protected FadingParticle3(World world, double x, double y, double z, float scale, float red, float green, float blue) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        int flag = ParticleManager.getGuardValue();
        // Cuts the initial motion from the superclass to 10%.
        motionX *= 0.10000000149011612D;
        motionY *= 0.10000000149011612D;
        motionZ *= 0.10000000149011612D;
        
        float mask;
        if (flag != 0) {
            mask = red;
        } else {
            // A zero red input becomes 1.0 before tinting, and the multiplier is random in
            // 0.6..1.0.
            if (red == 0.0F) {
                red = 1.0F;
            }
            mask = (float) Math.random() * 0.4F + 0.6F;
        }
        
        // Each channel is a random 0.8..1.0 factor times the input times mask. For example, red
        // 1.0, mask 0.8 and factor 0.9 give 0.72.
        this.red = ((float) (Math.random() * 0.20000000298023224D) + 0.8F) * red * mask;
        this.green = ((float) (Math.random() * 0.20000000298023224D) + 0.8F) * green * mask;
        this.blue = ((float) (Math.random() * 0.20000000298023224D) + 0.8F) * blue * mask;
        particleScale *= 0.75F;
        particleScale *= scale;
        baseScale = particleScale;
        // 8 divided by a value in 0.2..1.0 gives about 8 to 40 ticks. Multiplying by scale then
        // shrinks it, so scale 0.5 gives 4 to 20.
        maxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
        maxAge = (int) ((float) this.maxAge * scale);
        canCollide = false;
    }
    
    @Override
    public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        // The fraction of life is multiplied by 32 and clamped, so full size is reached after
        // maxAge/32 ticks. With maxAge 32 and age 0, partialTicks 0.5 gives 0.5 of baseScale.
        float f = MathUtils.clamp(((float) age + partialTicks) / (float) maxAge * 32.0F, 0.0F, 1.0F);
        particleScale = baseScale * f;
        super.renderParticle(buffer, entity, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
    }
    
    @Override
    public void updateParticle() {
        int flag = ParticleManager.getGuardValue();
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        // previousAge is the age before this tick's increment.
        int previousAge = age++;
        
        if (flag != 0) {
            if (previousAge != 0) {
                motionX *= 0.699999988079071D;
                motionZ *= 0.699999988079071D;
            }
            return;
        }
        
        if (previousAge >= maxAge) {
            setDead();
        }
        
        // The frame counts down from 7 as age grows. For example, maxAge 16 and age 8 give 7 -
        // 64/16 = 3.
        setParticleFrame(7 - age * 8 / maxAge);
        moveEntity(motionX, motionY, motionZ);
        
        // An unchanged y after the move boosts horizontal speed by 10%.
        if (posY == prevPosY) {
            motionX *= 1.1D;
            motionZ *= 1.1D;
        }
        
        // Applies 4% drag on every axis each tick, and a further 30% horizontal cut on the ground.
        motionX *= 0.9599999785423279D;
        motionY *= 0.9599999785423279D;
        motionZ *= 0.9599999785423279D;
        
        if (onGround) {
            motionX *= 0.699999988079071D;
            motionZ *= 0.699999988079071D;
        }
    }
}
