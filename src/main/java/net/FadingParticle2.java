/*
 * A particle that starts at a tiny size, quickly grows to its full scale, then slows and falls
 * under gravity as its colour shifts away from green and blue. The constructor damps the base
 * motion, adds 40% of the given velocity, picks a lifetime scaled by the scale argument, and runs
 * one tick at once. renderParticle rebuilds the size each frame from initialAlpha and the current
 * age.
 */
package net;

public class FadingParticle2 extends Entity
{

    /**
     * Holds the full particle scale (not an alpha) that renderParticle multiplies by the growth
     * factor each frame.
     */
    float initialAlpha;
    
    protected FadingParticle2(World worldIn, double x, double y, double z, double vx, double vy, double vz)
    {
        this(worldIn, x, y, z, vx, vy, vz, 1.0F);
    }

    protected FadingParticle2(World worldIn, double x, double y, double z, double vx, double vy, double vz, float scale)
    {
        // Zero velocity is passed up, so the 0.1 damping below acts only on whatever motion the
        // superclass constructor set.
        super(worldIn, x, y, z, 0.0D, 0.0D, 0.0D);
        motionX *= 0.1F;
        motionY *= 0.1F;
        motionZ *= 0.1F;
        
        motionX += vx * 0.4D;
        motionY += vy * 0.4D;
        motionZ += vz * 0.4D;
        
        blue = green = red = (float)(Math.random() * 0.3f + 0.6f);

        particleScale *= 0.75F;
        particleScale *= scale;
        initialAlpha = particleScale;
        // Gives 6 divided by a value from 0.6 to 1.4, which is 4 to 10 ticks; a random 0.5 gives
        // 6, and a scale of 2 then makes it 12.
        maxAge = (int)(6.0D / (Math.random() * 0.8D + 0.6D));
        maxAge = (int)((float)maxAge * scale);
        noClip = false;
        setParticleTextureIndex(65);

        // Runs one update at once, so the particle starts at age 1 and has already moved one step.
        tick();
    }

    /**
     * Renders the particle
     */
    @Override
    public void renderParticle(BufferBuilder buffer, Entity2 entityIn, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ)
    {
        // The growth factor reaches 1 after 1/32 of the lifetime; with maxAge 32, age 0 and
        // partialTicks 0.5, it is 0.5, so the particle is drawn at half size.
        float a = MathHelper.clamp(((float)this.age + partialTicks) / (float)this.maxAge * 32.0F, 0.0F, 1.0F);
        this.particleScale = this.initialAlpha * a;
        super.renderParticle(buffer, entityIn, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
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

        this.age++;
        // The particle is marked dead but still moves and updates for the rest of this tick.
        if (this.age > this.maxAge)
        {
            this.setDead();
        }

        this.move(motionX, motionY, motionZ);

        // Blue fades faster than green while red is kept, so the colour drifts toward red and
        // yellow.
        green *= 0.96D;
        blue *= 0.9D;
        
        motionX *= 0.7F;
        motionY *= 0.7F;
        motionZ *= 0.7F;
        // Gravity is applied after damping, so each tick's fall of 0.02 is not reduced until the
        // next tick.
        motionY -= 0.02F;
        // Adds extra friction on the ground, so horizontal speed keeps 0.7 × 0.7 = 0.49 per tick.
        if (this.onGround)
        {
            motionX *= 0.7F;
            motionZ *= 0.7F;
        }
    }
}
