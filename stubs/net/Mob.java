// Stand-in for the host game engine's tameable mob (not rebuilt here).
package net;

public class Mob extends Animal {

    public Mob(World world) {
        super(world);
        this.targetSelector.addTask(1, new PathFollowTask(this));
    }

    public LivingEntity getOwner() {
        return null;
    }

    public boolean hasLineOfSight(LivingEntity arg0, LivingEntity arg1) {
        return false;
    }

    public boolean isFlying() {
        return false;
    }

    public void setHolding(boolean value) {
    }

    public EntityAgeable createChild(EntityAgeable ageable) {
        return new Mob(this.world);
    }
}
