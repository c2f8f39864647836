/*
 * A particle whose alpha rises and whose brightness and lightmap climb over a life of 40 to 49
 * ticks. update sets the position from the start coordinates on a curve instead of adding motion
 * each tick. The render-side methods read age against maxAge to scale their effects.
 */
package net;

public class FadingParticle extends Entity
{
    private float baseAlpha;
    private double startX;
    private double startY;
    private double startZ;

    protected FadingParticle(World par1World, double par2, double par4, double par6, double par8, double par10, double par12)
    {
        super(par1World, par2, par4, par6, par8, par10, par12);
        this.motionX = par8;
        this.motionY = par10;
        this.motionZ = par12;
        this.posX = par2;
        this.startX = par2;
        this.posY = par4;
        this.startY = par4;
        this.posZ = par6;
        this.startZ = par6;
        // f in [0.4, 1) darkens all channels alike; green and red are then scaled down, leaving
        // blue strongest.
        float f = this.random.nextFloat() * 0.6F + 0.4F;
        this.baseAlpha = this.alpha = this.random.nextFloat() * 0.2F + 0.5F;
        this.blue = this.green = this.red = 1.0F * f;
        this.green *= 0.3F;
        this.red *= 0.9F;
        this.maxAge = (int)(Math.random() * 10.0D) + 40;
        this.noClip = true;
        this.setTextureIndex((int)(Math.random() * 8.0D));
    }

    /**
     * Renders the particle
     */
    @Override
    public void renderParticle(BufferBuilder par1WorldRenderer, Entity2 par2Entity, float par3, float par4, float par5, float par6, float par7, float par8)
    {
        // f7 runs from 1 at birth to 0 at maxAge, so alpha rises from 0 to baseAlpha over the
        // life.
        float f7 = 1.0F - ((float)this.age + par3) / (float)this.maxAge;
        this.alpha = this.baseAlpha * (1.0F - f7 * f7);
        super.renderParticle(par1WorldRenderer, par2Entity, par3, par4, par5, par6, par7, par8);
    }

    @Override
    public int getBrightnessForRender(float par1)
    {
        int i = super.getBrightnessForRender(par1);
        // (age/maxAge)^4 is added, times 240, to the upper light value, capped at 240; at half
        // life it adds 0.0625 * 240 = 15.
        float f1 = (float)this.age / (float)this.maxAge;
        f1 *= f1;
        f1 *= f1;
        int k = i & 255;
        int l = i >> 16 & 255;
        l += (int)(f1 * 15.0F * 16.0F);

        if (l > 240)
        {
            l = 240;
        }

        return k | l << 16;
    }

    @Override
    public float getBrightness(float par1)
    {
        float f1 = super.getBrightness(par1);
        float f2 = (float)this.age / (float)this.maxAge;
        f2 *= f2;
        f2 *= f2;
        return f1 * (1.0F - f2) + f2;
    }

    @Override
    public void update()
    {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        float f = (float)this.age / (float)this.maxAge;
        // f = 1 - (2t^2 - t) starts at 1, peaks at 1.125 at t = 0.25 and hits 0 at t = 1, so the
        // particle moves from start plus motion back to the start, ending 1 higher.
        f = 1.0F - (-f + f * f * 2.0F);
        this.posX = this.startX + this.motionX * (double)f;
        this.posY = this.startY + this.motionY * (double)f + (double)(1.0F - f);
        this.posZ = this.startZ + this.motionZ * (double)f;

        if (this.age++ >= this.maxAge)
        {
            this.remove();
        }
    }
}
