/*
 * Defines a projectile with fixed gravity, launch speed and pitch offset that, outside the remote
 * side, triggers event 2002 at its position on impact, spawns Fragment entities at its position
 * and then removes itself.
 */
package net;

/**
 * A projectile that spawns several fragments when it hits something.
 */
public class SplitEntity extends ProjectileEntity2
{
    public SplitEntity(World world) {
        super(world);
    }

    public SplitEntity(World world, LivingEntity shooter) {
        super(world, shooter);
    }

    public SplitEntity(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    protected float getGravity() {
        return 0.07f;
    }

    @Override
    protected float getInitialSpeed() {
        return 0.7f;
    }

    @Override
    protected float getPitchOffset() {
        return -20.0f;
    }

    @Override
    protected void onHit(HitResult type) {
        if (!world.isRemote) {
            world.triggerEvent(2002, new BlockPos(this), 0);
            // Each nextInt(5) gives 0 to 4, so the total is 3 to 11.
            int fragcount = 3 + world.random.nextInt(5) + world.random.nextInt(5);

            // Fragment.randomSplit sets the share each fragment carries, and the loop runs while
            // any count remains.
            while (fragcount > 0) {
                final int split = Fragment.randomSplit(fragcount);
                fragcount -= split;

                world.spawnEntity(new Fragment(world, posX, posY, posZ, split));
            }
            remove();
        }
    }
}
