/*
 * A short-lived, camera-facing particle that plays through 16 animation frames laid out as a 4 by
 * 4 grid in one texture. The constructor fixes a lifetime of 6 to 9 ticks, a random grey tint and
 * a size taken from the scale argument. tick advances the age and kills the particle when age
 * reaches lifetime. renderParticle turns age plus the partial tick into a frame index and draws
 * one quad with lighting disabled, using its own vertex format.
 */
package net;

public class SparkParticle extends Entity
{
    /**
     * The texture is loaded through owner before each draw.
     */
    private static final ResourceKey2 texture;
    /**
     * The vertex layout is position, uv, colour, a second uv, normal and padding. It matches the
     * order of the per-vertex calls pos, tex, color, lightmap and normal.
     */
    private static final VertexFormat renderState;
    private int age;
    private int lifetime;
    private ResourceManager owner;
    private float scale;

    static
    {
        // XOR-decodes the embedded literal
        char[] achar = "".toCharArray();

        for (int i = 0; i < achar.length; ++i)
        {
            int j;

            switch (i % 7)
            {
                case 0:
                    j = 39;
                    break;
                case 1:
                    j = 86;
                    break;
                case 2:
                    j = 32;
                    break;
                case 3:
                    j = 16;
                    break;
                case 4:
                    j = 122;
                    break;
                case 5:
                    j = 66;
                    break;
                default:
                    j = 58;
                    break;
            }

            achar[i] = (char)(achar[i] ^ (57 ^ j));
        }

        texture = new ResourceKey2((new String(achar)).intern());
        renderState = (new VertexFormat()).addElement(VertexFormats3.positionElement).addElement(VertexFormats3.uvElement).addElement(VertexFormats3.colorElement).addElement(VertexFormats3.uvShortElement).addElement(VertexFormats3.normalElement).addElement(VertexFormats3.paddingElement);
    }

    protected SparkParticle(ResourceManager owner, World world, double x, double y, double z, double scaleIn, double ySpeed, double zSpeed)
    {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.owner = owner;
        // nextInt(4) yields 0 to 3, so the lifetime is 6 to 9 ticks.
        this.lifetime = 6 + this.random.nextInt(4);
        // One random brightness between 0.4 and 1.0 is used for all three channels, giving a grey
        // tint.
        float f = this.random.nextFloat() * 0.6F + 0.4F;
        this.particleBlue = f;
        this.particleGreen = f;
        this.particleRed = f;
        // scaleIn 0 gives scale 1, and scaleIn 1 gives 0.5. The quad's half-size is 2 * scale.
        this.scale = 1.0F - (float)scaleIn * 0.5F;
    }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity2 viewEntity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
    {
        int flag = ParticleManager.getGuardState();
        // Spreads the lifetime over frames 0 to 15. Example: lifetime 8, age 4, partialTicks 0.5
        // gives 4.5 * 15 / 8 = 8.4375, so frame 8.
        int i = (int)((this.age + partialTicks) * 15.0F / this.lifetime);
        int j;

        if (flag == 0)
        {
            // Beyond frame 15 there is no cell in the grid, so nothing is drawn.
            if (i > 15)
            {
                return;
            }

            this.owner.load(texture);
            j = 4;
        }
        else
        {
            j = 15;
        }

        // Frame i sits at column i % 4 and row i / 4, each cell a quarter of the texture. Frame 8
        // gives u 0 to 0.24975 and v 0.5 to 0.74975. The 0.24975 span keeps the sampled area just
        // inside the cell.
        float f1 = i % j / 4.0F;
        float f2 = f1 + 0.24975F;
        float f3 = i / 4 / 4.0F;
        float f4 = f3 + 0.24975F;
        float f5 = 2.0F * this.scale;
        // The position is interpolated between the last and current tick, relative to the camera's
        // interpolated origin.
        float f6 = (float)(this.prevPosX + (this.posX - this.prevPosX) * partialTicks - interpPosX);
        float f7 = (float)(this.prevPosY + (this.posY - this.prevPosY) * partialTicks - interpPosY);
        float f8 = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - interpPosZ);
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.disableLighting();
        GlUtil.disableStandardItemLighting();
        // Mode 7 is GL quads. The four vertices that follow form one quad, with corners offset
        // along the camera-facing axes.
        buffer.begin(7, renderState);
        buffer.pos((double)(f6 - rotationX * f5 - rotationXY * f5), (double)(f7 - rotationZ * f5), (double)(f8 - rotationYZ * f5 - rotationXZ * f5)).tex(f2, f4).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(0, 240).normal(0.0F, 1.0F, 0.0F).endVertex();
        buffer.pos((double)(f6 - rotationX * f5 + rotationXY * f5), (double)(f7 + rotationZ * f5), (double)(f8 - rotationYZ * f5 + rotationXZ * f5)).tex(f2, f3).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(0, 240).normal(0.0F, 1.0F, 0.0F).endVertex();
        buffer.pos((double)(f6 + rotationX * f5 + rotationXY * f5), (double)(f7 + rotationZ * f5), (double)(f8 + rotationYZ * f5 + rotationXZ * f5)).tex(f1, f3).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(0, 240).normal(0.0F, 1.0F, 0.0F).endVertex();
        buffer.pos((double)(f6 + rotationX * f5 - rotationXY * f5), (double)(f7 - rotationZ * f5), (double)(f8 + rotationYZ * f5 - rotationXZ * f5)).tex(f1, f4).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(0, 240).normal(0.0F, 1.0F, 0.0F).endVertex();
        // The shared buffer is flushed so the quad is drawn now, while lighting is still disabled.
        SharedBuffer.getInstance().flush();
        GlStateManager.enableLighting();
    }

    @Override
    public int getLightColor(float partialTicks)
    {
        // Returns a fixed light value whatever partialTicks is.
        return 61680;
    }

    @Override
    public void tick()
    {
        // Previous positions are copied each tick so render interpolation has a start point.
        // Nothing here moves the particle, so both ends are the same.
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        int flag = ParticleManager.getGuardState();
        this.prevPosZ = this.posZ;
        ++this.age;

        // The particle dies on the tick when age reaches lifetime. With a lifetime of 6, that is
        // the sixth tick.
        if (flag != 0 || this.age == this.lifetime)
        {
            this.setDead();
        }
    }

    @Override
    public int getRenderType()
    {
        return 3;
    }
}
