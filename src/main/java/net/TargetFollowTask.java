/*
 * Pairs two BlockEntity instances and spawns their child near a village. shouldExecute needs a
 * growing age of 0, a 1-in-500 roll, a nearest village with room, and a willing partner in a box
 * grown by 8, 3 and 8 blocks. The village found is kept in spawner, which hasNearbyTarget reads.
 * startExecuting starts a 300-update timer, updateTask walks over and makes the child, and
 * resetTask clears the pairing.
 */
package net;

public class TargetFollowTask extends Goal
{
    private BlockEntity owner;
    private BlockEntity target;
    private World world;
    private int cooldown;
    Village spawner;

    public TargetFollowTask(BlockEntity parEntity)
    {
        this.owner = parEntity;
        this.world = parEntity.world;
        this.setMutexBits(3);
    }

    @Override
    public boolean shouldExecute()
    {
        if (this.owner.getGrowingAge() != 0) {
            return false;
        }

        if (this.owner.getRandom().nextInt(500) != 0) {
            return false;
        }

        this.spawner = this.world.getVillageCollection().findNearest(new BlockPos(this.owner), 0);

        if (this.spawner == null) {
            return false;
        }

        if (!this.hasNearbyTarget()) {
            return false;
        }

        if (!this.owner.isWillingToMate(true)) {
            return false;
        }

        Entity2 nearest = this.world.findNearestEntityWithinBox(BlockEntity.class, this.owner.getBoundingBox().expand(8.0D, 3.0D, 8.0D), this.owner);

        if (nearest == null) {
            return false;
        }

        this.target = ((BlockEntity)nearest);
        return this.target.getGrowingAge() != 0 ? false : this.target.isWillingToMate(true);
    }

    @Override
    public void startExecuting()
    {
        this.cooldown = 300;
        this.owner.setMating(true);
    }

    /**
     * Resets the task
     */
    @Override
    public void resetTask()
    {
        this.spawner = null;
        this.target = null;
        this.owner.setMating(false);
    }

    @Override
    public boolean continueExecuting()
    {
        // The timer allows one birth chance: the 300th update brings cooldown to 0, the next
        // drives it to -1, and this check then fails.
        return this.cooldown >= 0 && this.hasNearbyTarget() && this.owner.getGrowingAge() == 0 && this.owner.isWillingToMate(false);
    }

    @Override
    public void updateTask()
    {
        --this.cooldown;
        this.owner.getLookHelper().lookAt(this.target, 10.0F, 30.0F);

        // 2.25 is 1.5 squared, so the owner walks at 0.25 until within 1.5 blocks. The birth also
        // needs the partner to be mating.
        if (this.owner.getDistanceSqToEntity(this.target) > 2.25D)
        {
            this.owner.getNavigator().moveToEntity(this.target, 0.25D);
        }
        else if (this.cooldown == 0 && this.target.isMating())
        {
            this.relocateTarget();
        }

        if (this.owner.getRandom().nextInt(35) == 0)
        {
            this.world.setEntityState(this.owner, (byte)12);
        }
    }

    // Requires the mating season and fewer villagers than 35% of the village's doors.
    private boolean hasNearbyTarget()
    {
        if (!this.spawner.needsRefresh()) {
            return false;
        }

        // Example: 10 doors give 3.5, cast to 3, so only 0 to 2 villagers pass. With 0 doors the
        // limit is 0.
        int limit = (int)((float)this.spawner.getDoorCount() * 0.35D);
        return this.spawner.getVillagerCount() < limit;
    }

    private void relocateTarget()
    {
        BlockEntity child = this.owner.createChild(this.target);
        this.target.setGrowingAge(6000);
        this.owner.setGrowingAge(6000);
        this.target.setWillingToMate(false);
        this.owner.setWillingToMate(false);
        // The child starts at -24000 while both parents get 6000 and stop being willing, so
        // neither passes shouldExecute again right away.
        child.setGrowingAge(-24000);
        child.setLocationAndAngles(this.owner.posX, this.owner.posY, this.owner.posZ, 0.0F, 0.0F);
        this.world.spawnEntity(child);
        this.world.setEntityState(child, (byte)12);
    }
}
