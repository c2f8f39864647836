/*
 * A small white water particle that drifts slowly upward. Each tick it moves, slows down, and dies
 * as soon as the block at its position is not water or its lifetime runs out.
 */
package net;

public class WaterDropParticle extends Entity
{
    protected WaterDropParticle(World worldIn, double x, double y, double z, double vx, double vy, double vz)
    {
        super(worldIn, x, y, z, vx, vy, vz);
        
        red = 1.0F;
        green = 1.0F;
        blue = 1.0F;
        this.setParticleTextureIndex(32);
        setSize(0.02F, 0.02F);
        particleScale *= random.nextFloat() * 0.6F + 0.2F;
        // Keeps 20% of the given velocity and adds random jitter of up to ±0.02 on each axis.
        motionX = vx * 0.2F + (Math.random() * 2.0 - 1.0) * 0.02F;
        motionY = vy * 0.2F + (Math.random() * 2.0 - 1.0) * 0.02F;
        motionZ = vz * 0.2F + (Math.random() * 2.0 - 1.0) * 0.02F;
        // Gives 8 divided by a value from 0.2 to 1.0, which is 8 to 40 ticks.
        maxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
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
        // Adds a small upward push before moving, so the drop rises slowly.
        motionY += 0.002D;
        this.move(motionX, motionY, motionZ);
        motionX *= 0.85F;
        motionY *= 0.85F;
        motionZ *= 0.85F;

        // Disappears once it is no longer inside water
        if (world.getBlockState(new BlockPos(this)).getBlock().getMaterial() != Material3.WATER)
        {
            this.setDead();
        }

        // Like the water check, this only marks the particle dead; the post-decrement allows
        // maxAge + 1 ticks.
        if (maxAge-- <= 0)
        {
            this.setDead();
        }
    }
}
