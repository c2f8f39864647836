/*
 * Makes the owning creature look at a nearby entity for a short, random spell. shouldExecute rolls
 * against chance and, if the roll passes, stores the closest matching entity in target.
 * startExecuting sets a countdown that updateTask lowers by one on each update while looking at
 * the target. continueExecuting stops once the target dies, leaves range or the countdown reaches
 * zero, and resetTask then clears target.
 */
package net;

public class EntityAIWatchClosest extends Goal
{
    protected EntityCreature owner;
    protected Entity2 target;
    protected float range;
    private int cooldown;
    /**
     * Probability that one check starts the task; the first constructor uses 0.02, so about one
     * check in fifty passes.
     */
    private float chance;
    protected Class targetClass;
    
    public EntityAIWatchClosest(final EntityCreature owner, final Class targetClass, final float range) {
        this.owner = owner;
        this.targetClass = targetClass;
        this.range = range;
        this.chance = 0.02f;
        this.setFlags(2);
    }
    
    public EntityAIWatchClosest(final EntityCreature owner, final Class targetClass, final float range, final float chance) {
        this.owner = owner;
        this.targetClass = targetClass;
        this.range = range;
        this.chance = chance;
        this.setFlags(2);
    }
    
    @Override
    public boolean continueExecuting() {
        return this.target.isAlive() && this.owner.distanceTo(this.target) <= this.range * this.range && this.cooldown > 0;
    }
    
    @Override
    public void startExecuting() {
        // Gives 40 to 79 updates, since nextInt(40) returns 0 to 39.
        this.cooldown = 40 + this.owner.getRandom().nextInt(40);
    }
    
    @Override
    public void resetTask() {
        this.target = null;
    }
    
    @Override
    public boolean shouldExecute() {
        if (this.owner.getRandom().nextFloat() >= this.chance) {
            return false;
        }
        if (this.owner.getAttackTarget() != null) {
            this.target = this.owner.getAttackTarget();
        }
        // Exactly LivingEntity2 searches by radius alone; any other class searches a box widened
        // by range horizontally and 3 vertically, with the owner passed in to be excluded.
        if (this.targetClass == LivingEntity2.class) {
            this.target = this.owner.world.getClosestEntity((Entity2)this.owner, (double)this.range);
        }
        else {
            this.target = this.owner.world.getClosestEntity(this.targetClass, this.owner.getBoundingBox().expand(this.range, 3.0, this.range), this.owner);
        }
        return this.target != null;
    }
    
    @Override
    public void updateTask() {
        // Looks at the target's eye height on every update, so target must still be set
        // here.
        this.owner.getLookHelper().setLookPosition(this.target.posX, this.target.posY + this.target.getEyeHeight(), this.target.posZ, 10.0f, this.owner.getVerticalFaceSpeed());
        --this.cooldown;
    }
}
