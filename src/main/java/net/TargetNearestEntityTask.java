/*
 * Finds a selectable entity of a given class near the owner, picks a reachable point near it that
 * is no closer to it than the owner already is, and walks there. shouldExecute fills target and
 * path, startExecuting hands the path to the navigator, and continueExecuting keeps the goal
 * running until the path is done, while updateTask sets the speed by distance to target.
 */
package net;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.List;

public class TargetNearestEntityTask
extends Goal {
    private final Predicate selector;
    protected EntityLiving entity;
    private Predicate targetPredicate;
    private float range;
    private double moveSpeed;
    private double pathSpeed;
    protected Entity2 target;
    private PathNavigator navigator;
    private Class targetClass;
    private SourceList path;

    public TargetNearestEntityTask(EntityLiving entityLiving, Class targetClass, float range, double moveSpeed, double pathSpeed) {
        this(entityLiving, targetClass, Predicates.alwaysTrue(), range, moveSpeed, pathSpeed);
    }

    public TargetNearestEntityTask(EntityLiving entityLiving, Class targetClass, Predicate predicate, float range, double moveSpeed, double pathSpeed) {
        this.selector = new EntityFilter2(this);
        this.entity = entityLiving;
        this.targetClass = targetClass;
        this.targetPredicate = predicate;
        this.range = range;
        this.moveSpeed = moveSpeed;
        this.pathSpeed = pathSpeed;
        this.navigator = entityLiving.getNavigator();
        this.setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        Bounds bounds;
        boolean debug = Goal.checkDebug();
        // The search box grows by range on both horizontal axes and by 3.0 vertically; candidates
        // must pass SELECTABLE, the selector built from this task and the caller's predicate, and
        // only the first match becomes target.
        List list = this.entity.world.getEntitiesOfClass(this.targetClass, this.entity.getBoundingBox().expand(this.range, 3.0, this.range), Predicates.and(EntityFilters.SELECTABLE, this.selector, this.targetPredicate));
        if (!debug) {
            if (list.isEmpty()) return false;
            this.target = (Entity2)list.get(0);
        }
        if ((bounds = PathSearch.findFromPoint(this.entity, 16, 7, new Bounds(this.target.posX, this.target.posY, this.target.posZ))) == null) return false;
        if (!debug) {
            // A point nearer the target than the entity is now gets rejected, so the entity only
            // heads for points at least as far from the target.
            if (this.target.distanceToPoint(bounds.x, bounds.y, bounds.z) < this.target.distanceTo(this.entity)) return false;
            this.path = this.navigator.findPathTo(bounds.x, bounds.y, bounds.z);
            if (this.path == null) return false;
        }
        return this.path.containsPoint(bounds);
    }

    @Override
    public boolean continueExecuting() {
        boolean debug = Goal.checkDebug();
        boolean pathDone = this.navigator.isPathDone();
        return debug ? pathDone : !pathDone;
    }

    @Override
    public void startExecuting() {
        this.navigator.setPath(this.path, this.moveSpeed);
    }

    @Override
    public void resetTask() {
        this.target = null;
    }

    @Override
    public void updateTask() {
        boolean debug = Goal.checkDebug();
        // target is dereferenced here, so this needs shouldExecute to have set it; below a
        // distanceTo value of 49.0 the navigator uses pathSpeed, otherwise moveSpeed.
        if (!debug && this.entity.distanceTo(this.target) < 49.0) {
            this.entity.getNavigator().setSpeed(this.pathSpeed);
            return;
        }
        this.entity.getNavigator().setSpeed(this.moveSpeed);
    }
}
