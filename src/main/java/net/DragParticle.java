/*
 * A small grey particle that barely drifts and slows a little each tick. It passes through blocks
 * and dies after a random lifetime.
 */
package net;

public class DragParticle extends Entity
{
    protected DragParticle(World worldIn, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
    {
        super(worldIn, x, y, z, velocityX, velocityY, velocityZ);
        
        // Uses one value for all three channels, so the colour is a grey between 0.2 and 0.3.
        float f = this.random.nextFloat() * 0.1F + 0.2F;
        red = f;
        green = f;
        blue = f;
        this.setParticleTextureIndex(0);
        setSize(0.02F, 0.02F);
        particleScale *= random.nextFloat() * 0.6F + 0.5F;
        motionX *= 0.02F;
        motionY *= 0.02F;
        motionZ *= 0.02F;
        // Gives 20 divided by a value from 0.2 to 1.0, which is 20 to 100 ticks; a random 0.5
        // gives 20 / 0.6, which truncates to 33.
        maxAge = (int)(20.0D / (Math.random() * 0.8D + 0.2D));
        noClip = true;
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void tick()
    {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        

        this.move(motionX, motionY, motionZ);
        motionX *= 0.99D;
        motionY *= 0.99D;
        motionZ *= 0.99D;

        // The post-decrement compares the old value, so the particle lives for maxAge + 1 ticks.
        if (maxAge-- <= 0)
        {
            setDead();
        }
    }
}
