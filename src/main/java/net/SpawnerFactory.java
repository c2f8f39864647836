/*
 * Launches an EntityPotion built from a stored stack, at half the base velocity and 1.25 times the
 * base inaccuracy.
 */
package net;

class SpawnerFactory extends AbstractLauncherItem {
    final PotionBehavior owner;
    private final ItemStack player;

    SpawnerFactory(PotionBehavior owner, ItemStack player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    protected SoundPlayer createProjectile(World world, Vector3 position) {
        // Each projectile gets player.copy() rather than the stored stack itself.
        return new EntityPotion(world, position.getX(), position.getY(), position.getZ(), this.player.copy());
    }

    @Override
    protected float getVelocity() {
        return super.getVelocity() * 0.5F;
    }

    @Override
    protected float getInaccuracy() {
        return super.getInaccuracy() * 1.25F;
    }
}
