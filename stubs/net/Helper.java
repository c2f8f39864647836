// Stand-in for the host game engine's base of the AI tasks that pick an attack target (not rebuilt here).
package net;

public abstract class Helper extends Goal {

    protected final EntityLiving taskOwner;
    protected boolean shouldCheckSight;
    private boolean nearbyOnly;

    public Helper(EntityLiving taskOwner, boolean checkSight) {
        this(taskOwner, checkSight, false);
    }

    public Helper(EntityLiving taskOwner, boolean checkSight, boolean onlyNearby) {
        this.taskOwner = taskOwner;
        this.shouldCheckSight = checkSight;
        this.nearbyOnly = onlyNearby;
    }

    public static boolean canTarget(EntityLiving attacker, LivingEntity target, boolean includeInvincibles, boolean checkSight) {
        return target != null && target.isAlive();
    }

    public boolean checkPath(LivingEntity arg0, boolean arg1) {
        return false;
    }

    public double getFollowRange() {
        return 0.0D;
    }

    public boolean isSuitableTarget(LivingEntity arg0, boolean arg1) {
        return false;
    }

    public boolean isTargetable(LivingEntity arg0, boolean arg1) {
        return false;
    }
}
