package net;

public class EntitySnowball extends ProjectileEntity2
{
    public EntitySnowball(World world)
    {
        super(world);
    }

    public EntitySnowball(World world, LivingEntity thrower)
    {
        super(world, thrower);
    }

    public EntitySnowball(World world, double x, double y, double z)
    {
        super(world, x, y, z);
    }

    /**
     * Called when this projectile hits a block or entity.
     */
    @Override
    protected void onHit(HitResult hitResult)
    {
        String flowKey = Blocks3.getFlowKey();

        if (hitResult.entity != null && flowKey != null)
        {
            int damage = 0;

            if (hitResult.entity instanceof FlamingMob)
            {
                damage = 3;
            }

            hitResult.entity.hurt(DamageSource.create(this, this.getShootingEntity()), damage);
        }

        int particle = 0;

        while (particle < 8)
        {
            this.world.addParticle(ParticleType.SNOWBALL, this.posX, this.posY, this.posZ, 0.0D, 0.0D, 0.0D, new int[0]);
            ++particle;
        }

        if (flowKey == null || !this.world.isRemote)
        {
            this.remove();
        }
    }
}
