/*
 * Implements a rising particle whose sprite index is frameOffset plus a countdown frame; the
 * offset defaults to 128 and can be changed with setFrameOffset. The constructor draws its own
 * random horizontal velocity and does not pass the caller's velocityX or velocityZ to the
 * superclass. The constructor reads ParticleManager.getGuardValue, while updateParticle reads
 * getGuardState. A zero guard state makes an update only age the particle and damp its horizontal
 * motion.
 */
package net;

import java.util.Random;

public class Particle extends Entity {
    /**
     * Shared by all instances to draw each particle's initial x and z velocity.
     */
    private static final Random random = new Random();
    private int frameOffset;
    
    protected Particle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // The x and z velocities are 0.5 minus a value in 0..1, so they lie in -0.5..0.5.
        super(world, x, y, z, 0.5D - random.nextDouble(), velocityY, 0.5D - random.nextDouble());
        int flag = ParticleManager.getGuardValue();
        frameOffset = 128;
        // Vertical velocity is cut to 20%.
        motionY *= 0.20000000298023224D;
        
        if (flag == 0) {
            // When the caller's x and z velocities are both zero, the random horizontal drift is
            // cut to 10%.
            if ((velocityX == 0.0D) && (velocityZ == 0.0D)) {
                motionX *= 0.10000000149011612D;
                motionZ *= 0.10000000149011612D;
            }
            
            particleScale *= 0.75F;
            // Lifetime is 8 divided by a value in 0.2..1.0, so about 8 to 40 ticks.
            maxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
            canCollide = false;
        }
    }
    
    @Override
    public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        MathUtils.clamp(((float) age + partialTicks) / (float) maxAge * 32.0F, 0.0F, 1.0F);
        super.renderParticle(buffer, entity, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
    }
    
    @Override
    public void updateParticle() {
        int flag = ParticleManager.getGuardState();
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        int previousAge = age++;
        
        if (flag == 0) {
            if (previousAge != 0) {
                motionX *= 0.699999988079071D;
                motionZ *= 0.699999988079071D;
            }
            return;
        }
        
        if (previousAge >= maxAge) {
            setDead();
        }
        
        // With offset 128, maxAge 16 and age 4, the frame is 128 + 7 - 2 = 133.
        setParticleFrame(frameOffset + (7 - age * 8 / maxAge));
        // Adds 0.004 upward each tick before moving, so the particle slowly rises.
        motionY += 0.004D;
        moveEntity(motionX, motionY, motionZ);
        
        if (posY == prevPosY) {
            motionX *= 1.1D;
            motionZ *= 1.1D;
        }
        
        motionX *= 0.9599999785423279D;
        motionY *= 0.9599999785423279D;
        motionZ *= 0.9599999785423279D;
        
        if (onGround) {
            motionX *= 0.699999988079071D;
            motionZ *= 0.699999988079071D;
        }
    }
    
    /**
     * Later updates add this value in place of the default 128.
     */
    public void setFrameOffset(int frameOffsetIn) {
        frameOffset = frameOffsetIn;
    }
}
