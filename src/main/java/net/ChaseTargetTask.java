/*
 * Drives a creature to stare at the nearest player within range who holds an item it wants, for a
 * random span of ticks. shouldExecute picks and checks the target, startExecuting marks the
 * creature aggressive and starts the countdown, updateTask turns the head each tick, and resetTask
 * undoes both. continueExecuting reads the target that shouldExecute stored, so it relies on that
 * call coming first.
 */
package net;

public class ChaseTargetTask extends Goal {
    public ChaseTargetTask(EntityLiving creature, float dist) {
        entity = creature;
        world = creature.world;
        range = dist;
        setMutexBits(2);
    }

    @Override
    public boolean shouldExecute() {
        target = world.findNearestPlayer((Entity2) entity, (double) range);
        if (target == null) return false;
        else return isValidTarget(target);
    }

    @Override
    public boolean continueExecuting() {
        if (!target.isAlive()) return false;
        double d0 = entity.getDistanceSq((Entity2) target);
        if (d0 > range * range) return false;
        // Cooldown is set to 40..79 in startExecuting and drops by one per update, so a value of
        // 40 ends the chase after 40 updates.
        if (cooldown <= 0) return false;
        else return isValidTarget(target);
    }

    @Override
    public void startExecuting() {
        entity.setAggressive(true);
        cooldown = 40 + entity.getRandom().nextInt(40);
    }

    @Override
    public void resetTask() {
        entity.setAggressive(false);
        target = null;
    }

    @Override
    public void updateTask() {
        entity.getLookHelper().setLookPosition(target.posX, target.posY + (double) target.getEyeHeight(), target.posZ, 10F, entity.getVerticalFaceSpeed());
        cooldown--;
    }

    /**
     * An empty hand never qualifies. A lure qualifies only while the creature is not riding, and
     * any other held stack defers to canPickUp.
     */
    private boolean isValidTarget(LivingEntity2 player) {
        ItemStack items = player.inventory.getCurrentItem();
        if (items == null) return false;
        if (!entity.isRiding() && items.getItem() == Items.LURE)
            return true;
        else
            return entity.canPickUp(items);
    }

    private EntityLiving entity;
    private World world;
    private float range;
    private int cooldown;
    private LivingEntity2 target;
}
