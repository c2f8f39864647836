/*
 * Runs TargetNearestEntityTask's targeting for a horse: the constructor passes every argument to
 * the parent and keeps the horse, and updateTask only delegates.
 */
package net;

class TargetNearestEntityHolderTask
extends TargetNearestEntityTask {
    private EntityHorse owner;

    public TargetNearestEntityHolderTask(EntityHorse owner, Class targetClass, float range, double moveSpeed, double pathSpeed) {
        super(owner, targetClass, range, moveSpeed, pathSpeed);
        this.owner = owner;
    }

    @Override
    public void updateTask() {
        super.updateTask();
    }
}
