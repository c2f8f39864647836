// Stand-in for the host game engine's fireball entity base (not rebuilt here).
package net;

public abstract class Projectile extends Entity2 {

    public Projectile(World world) {
        super(world);
    }
    public LivingEntity shooter;
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;

    protected void onImpact(HitResult hit) {
    }

    public void notifyHit(Object arg0, Entity2 arg1) {
    }

    public void applyHitEffects(LivingEntity arg0, Entity2 arg1) {
    }
}
