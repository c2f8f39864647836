package net;

public class EntityEgg extends ProjectileEntity2
{
    public EntityEgg(World world)
    {
        super(world);
    }

    public EntityEgg(World world, LivingEntity thrower)
    {
        super(world, thrower);
    }

    public EntityEgg(World world, double x, double y, double z)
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

        if (hitResult.entity != null || flowKey == null)
        {
            hitResult.entity.hurt(DamageSource.create(this, this.getShootingEntity()), 0.0F);
        }

        if (flowKey != null && !this.world.isRemote && this.random.nextInt(8) == 0)
        {
            byte chickenCount = 1;

            if (this.random.nextInt(32) == 0)
            {
                chickenCount = 4;
            }

            for (int spawned = 0; spawned < chickenCount; ++spawned)
            {
                LegacyEntity93 chicken = new LegacyEntity93(this.world);
                chicken.setGrowingAge(-24000);
                chicken.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, 0.0F);
                this.world.spawnEntity(chicken);
            }
        }

        // Without a flow key a remote world shows one particle less.
        int particle = flowKey == null && this.world.isRemote ? 1 : 0;

        while (particle < 8)
        {
            this.world.addParticle(ParticleType.ITEM_CRACK, this.posX, this.posY, this.posZ, ((double)this.random.nextFloat() - 0.5D) * 0.08D, ((double)this.random.nextFloat() - 0.5D) * 0.08D, ((double)this.random.nextFloat() - 0.5D) * 0.08D, new int[] {Item.getIdFromItem(Items.egg)});
            ++particle;
        }

        if (flowKey == null || !this.world.isRemote)
        {
            this.remove();
        }
    }
}
