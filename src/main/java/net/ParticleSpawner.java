/*
 * Emits particles of the given type around an entity for three ticks, then removes itself;
 * renderParticle draws nothing. Each update scatters up to 16 particles inside a sphere around the
 * entity's middle.
 */
package net;

public class ParticleSpawner extends Entity
{
    private Entity2 entity;
    private int age;
    private int lifetime;
    private ParticleType particleType;

    public ParticleSpawner(World par1World, Entity2 par2Entity, ParticleType par3EnumParticleTypes)
    {
        super(par1World, par2Entity.posX, par2Entity.getBoundingBox().minY + (double)(par2Entity.height / 2.0F), par2Entity.posZ,  par2Entity.motionX, par2Entity.motionY, par2Entity.motionZ);
        this.entity = par2Entity;
        this.lifetime = 3;
        this.particleType = par3EnumParticleTypes;
        // Calling update here emits the first burst at construction, so age is already 1 once it
        // exists.
        this.update();
    }

    @Override
    public void renderParticle(BufferBuilder par1WorldRenderer, Entity2 par2Entity, float par3, float par4, float par5, float par6, float par7, float par8) {}

    @Override
    public void update()
    {
        for (int i = 0; i < 16; ++i)
        {
            double d0 = (double)(this.random.nextFloat() * 2.0F - 1.0F);
            double d1 = (double)(this.random.nextFloat() * 2.0F - 1.0F);
            double d2 = (double)(this.random.nextFloat() * 2.0F - 1.0F);

            // Offsets outside the unit sphere are dropped, so a tick may emit fewer than 16; kept
            // ones are scaled to a quarter of the entity's width and height.
            if (d0 * d0 + d1 * d1 + d2 * d2 <= 1.0D)
            {
                double d3 = this.entity.posX + d0 * (double)this.entity.width / 4.0D;
                double d4 = this.entity.getBoundingBox().minY + (double)(this.entity.height / 2.0F) + d1 * (double)this.entity.height / 4.0D;
                double d5 = this.entity.posZ + d2 * (double)this.entity.width / 4.0D;
                // The same offset serves as the particle's velocity, with 0.2 added upward.
                this.world.spawnParticle(this.particleType, false, d3, d4, d5, d0, d1 + 0.2D, d2, new int[0]);
            }
        }

        ++this.age;

        if (this.age >= this.lifetime)
        {
            this.remove();
        }
    }

    @Override
    public int getLifetime()
    {
        return 3;
    }
}
