// Stand-in for the host game engine's fireball entity base (not rebuilt here).
package net;

public abstract class Projectile extends Entity2 {

    public Projectile(World world) {
        super(world);
    }

    public Projectile(World world, double x, double y, double z, double accelerationX, double accelerationY, double accelerationZ) {
        super(world);
        this.setPosition(x, y, z);
        this.accelerationX = accelerationX;
        this.accelerationY = accelerationY;
        this.accelerationZ = accelerationZ;
    }

    public Projectile(World world, LivingEntity shooter, double accelerationX, double accelerationY, double accelerationZ) {
        super(world);
        this.shooter = shooter;
        this.accelerationX = accelerationX;
        this.accelerationY = accelerationY;
        this.accelerationZ = accelerationZ;
    }
    public LivingEntity shooter;
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;

    protected void onImpact(HitResult hit) {
    }

    public void notifyHit(Object arg0, Entity2 arg1) {
    }

    // The hit's enchantment effects, as for a blow by the shooter.
    public void applyHitEffects(LivingEntity shooter, Entity2 target) {
        if (target instanceof LivingEntity) {
            EnchantUtil.applyTo((LivingEntity) target, shooter);
        }
        EnchantUtil.applyPair(shooter, target);
    }
}
