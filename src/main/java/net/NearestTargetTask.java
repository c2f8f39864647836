/*
 * Lets a young entity (negative growing age) now and then go to the nearest other young
 * BlockEntity, or wander to a found position if none is close. shouldExecute passes on roughly one
 * check in 400 and stores any companion in target. startExecuting marks the entity active only
 * when it has a companion and starts a 1000-update timer. updateTask counts the timer down and
 * either follows the companion or heads to a new position once the path is done; resetTask clears
 * the active flag and the target.
 */
package net;

import java.util.List;

public class NearestTargetTask extends Goal
{
    private BlockEntity entity;
    private LivingEntity target;
    private double speed;
    private int timer;
    
    public NearestTargetTask(final BlockEntity entity, double speed) {
        this.entity = entity;
        this.speed = speed;
        this.setFlags(1);
    }
    
    @Override
    public boolean continueExecuting() {
        return this.timer > 0;
    }
    
    @Override
    public boolean shouldExecute() {
        if (this.entity.getGrowingAge() < 0 && this.entity.getRandom().nextInt(400) == 0) {
            final List<BlockEntity> list = this.entity.world.getEntitiesOfClass(BlockEntity.class, this.entity.getBoundingBox().expand(6.0, 3.0, 6.0));
            double nearest = Double.MAX_VALUE;
            for (BlockEntity next : list) {
                if (next != this.entity && !next.isRemoved() && next.getGrowingAge() < 0) {
                    final double distanceTo = next.distanceTo(this.entity);
                    // Using <= means that on equal distances the later entity in the list becomes
                    // the target.
                    if (distanceTo <= nearest) {
                        nearest = distanceTo;
                        this.target = next;
                    }
                }
            }
            if (this.target != null) {
                return true;
            }
            // With no companion, the task still starts if PositionFinder returns any position;
            // this one is dropped and a fresh one is found in updateTask.
            final Bounds position = PositionFinder.findPosition(this.entity, 16, 3);
            if (position != null) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void startExecuting() {
        if (this.target != null) {
            this.entity.setActive(true);
        }
        this.timer = 1000;
    }
    
    @Override
    public void resetTask() {
        this.entity.setActive(false);
        this.target = null;
    }
    
    @Override
    public void updateTask() {
        --this.timer;
        if (this.target != null) {
            // A new path is only issued beyond distance 4, so the entity stops once it is close.
            if (this.entity.distanceTo(this.target) > 4.0) {
                this.entity.getNavigator().moveToEntity(this.target, this.speed);
            }
            return;
        }
        if (this.entity.getNavigator().isPathDone()) {
            final Bounds position = PositionFinder.findPosition(this.entity, 16, 3);
            if (position == null) {
                return;
            }
            this.entity.getNavigator().moveTo(position.x, position.y, position.z, this.speed);
        }
    }
}
