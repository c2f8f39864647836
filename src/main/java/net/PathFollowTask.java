/*
 * Makes a flying mob take its owner's path target as its own target, at most once for each owner
 * age value. shouldExecute needs an owner, an age different from the one recorded at the last
 * start, a passing checkPath and a passing hasLineOfSight check. startExecuting sets the target
 * and records that age before the parent starts.
 */
package net;

public class PathFollowTask extends Helper
{
    Mob entity;
    LivingEntity path;
    private int lastTick;
    
    public PathFollowTask(final Mob entity) {
        super(entity, false);
        this.entity = entity;
        this.setFlags(1);
    }
    
    @Override
    public boolean shouldExecute() {
        LivingEntity owner = null;
        if (this.entity.isFlying()) {
            owner = this.entity.getOwner();
        }
        if (owner == null) {
            return false;
        }
        this.path = owner.getPathTarget();
        final int age = owner.getAge();
        return age != this.lastTick && this.checkPath(this.path, false) && this.entity.hasLineOfSight(this.path, owner);
    }
    
    @Override
    public void startExecuting() {
        this.taskOwner.setTarget(this.path);
        final LivingEntity owner = this.entity.getOwner();
        if (owner != null) {
            this.lastTick = owner.getAge();
        }
        super.startExecuting();
    }
}
