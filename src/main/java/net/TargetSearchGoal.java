/*
 * A target-search task whose entity selector is a TargetSelector built from this goal and the
 * filter. The static helpers let code that holds a goal instance call its getFollowRange and
 * isSuitableTarget.
 */
package net;

import com.google.common.base.Predicate;

class TargetSearchGoal extends EntityTask {

    public TargetSearchGoal(EntityLiving owner, Class targetClass, int chance, boolean checkSight, boolean nearbyOnly, Predicate filter) {
        super(owner, targetClass, chance, checkSight, nearbyOnly, filter);
        // Assigned after super, so it replaces any selector the parent constructor may have
        // stored.
        this.targetEntitySelector = new TargetSelector(this, filter);
    }

    static double getRange(TargetSearchGoal goal) {
        return goal.getFollowRange();
    }

    static boolean checkTarget(TargetSearchGoal goal, LivingEntity target, boolean flag) {
        return goal.isSuitableTarget(target, flag);
    }
}
