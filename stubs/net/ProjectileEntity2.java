// Stand-in for the host game engine's throwable entity base (not rebuilt here).
package net;

public abstract class ProjectileEntity2 extends Entity2 implements SoundPlayer {

    protected LivingEntity thrower;

    public ProjectileEntity2(World world) {
        super(world);
    }

    public ProjectileEntity2(World world, LivingEntity thrower) {
        super(world);
        this.thrower = thrower;
    }

    public ProjectileEntity2(World world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
    }

    public LivingEntity getShootingEntity() {
        return this.thrower;
    }

    public void setHeading(double arg0, double arg1, double arg2, float arg3, float arg4) {
    }

    // a dispenser launches it by its heading
    @Override
    public void playSound(double x, double y, double z, float volume, float pitch) {
        this.setHeading(x, y, z, volume, pitch);
    }

    public void shoot(double arg0, double arg1, double arg2, float arg3, float arg4) {
    }

    protected float getGravity() {
        return 0.0F;
    }

    protected float getInitialSpeed() {
        return 0.0F;
    }

    protected float getPitchOffset() {
        return 0.0F;
    }

    protected void onHit(HitResult movingobjectposition) {
    }

    public double getSquaredDistance(LivingEntity value) {
        return 0.0D;
    }
}
