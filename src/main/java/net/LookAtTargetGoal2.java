/*
 * Sets a mob's body yaw and rotation yaw on each tick. With no target, the mob faces along its own
 * motion. With a target closer than 64 blocks, it faces that target. A farther target leaves both
 * angles unchanged.
 */
package net;

class LookAtTargetGoal2 extends Goal {

    private CreeperLikeMob owner;

    public LookAtTargetGoal2(CreeperLikeMob owner) {
        this.owner = owner;
        this.setMutexBits(2);
    }

    @Override
    public boolean shouldExecute() {
        // The goal can always run; updateTask does all the filtering.
        return true;
    }

    @Override
    public void updateTask() {
        int[] table = RandomPicker.getTable();
        LivingEntity target;

        try {
            target = this.owner.getTarget();
            if (table == null) {
                if (target == null) {
                    // Yaw is -atan2(x, z) converted to degrees. For example, motionX 0 and motionZ
                    // 1 give 0, and motionX 1 and motionZ 0 give -90.
                    this.owner.bodyYaw = this.owner.rotationYaw = -((float) MathHelper.atan2(this.owner.motionX, this.owner.motionZ)) * 180.0F / 3.1415927F;
                    if (table == null) {
                        return;
                    }
                }
                target = this.owner.getTarget();
            }
        } catch (WrappedReportException e) {
            throw rethrow(e);
        }

        double range = 64.0D;
        double first;
        double second;

        try {
            first = target.distanceSqTo(this.owner);
            // Comparing squared distance with the squared range avoids a square root; 64 squared
            // is 4096.
            second = range * range;
            if (table == null) {
                if (!(first < second)) {
                    return;
                }
                first = target.posX;
                second = this.owner.posX;
            }
        } catch (WrappedReportException e) {
            throw rethrow(e);
        }

        double dx = first - second;
        double dz = target.posZ - this.owner.posZ;
        // The same formula, applied to the offset toward the target. For example, with dx 0 and dz
        // -5, atan2 gives π and the yaw is -180.
        this.owner.bodyYaw = this.owner.rotationYaw = -((float) MathHelper.atan2(dx, dz)) * 180.0F / 3.1415927F;
    }

    private static WrappedReportException rethrow(WrappedReportException e) {
        return e;
    }
}
