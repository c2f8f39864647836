// Stand-in for the host game engine's zombie-like hostile mob (not rebuilt here).
package net;

public class EntityBoat extends MonsterEntity {

    public EntityBoat(World world) {
        super(world);
        this.goalSelector.addTask(1, new CombatGoal(this));
    }
    public boolean swinging;
    private int attackInterval;
    private Goal restGoal;

    public void initialize() {
    }

    public boolean canAttack(LivingEntity value) {
        return false;
    }

    public boolean canSeeTarget() {
        return false;
    }

    public float getAnimationProgress(float value) {
        return 0.0F;
    }

    public int getAttackInterval() {
        return this.attackInterval;
    }

    public static Goal getRestGoal(EntityBoat value) {
        return value.restGoal;
    }

    public LivingEntity getRidingEntity() {
        return null;
    }

    public boolean isSubmerged() {
        return false;
    }

    public static void setAttackState(EntityBoat arg0, int arg1) {
    }
}
