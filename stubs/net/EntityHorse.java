// Stand-in for the host game engine's skeleton-like hostile mob (not rebuilt here).
package net;

public class EntityHorse extends EntityCreature {

    public EntityHorse(World world) {
        super(world);
        this.jumpHelper = new StepAction(this, this);
        this.goalSelector.addTask(1, new AvoidDistanceGoal(this));
        this.goalSelector.addTask(2, new NavigatorMoveGoal(this, 1.0D));
        this.goalSelector.addTask(3, new TargetNearestEntityHolderTask(this, Wolf.class, 6.0F, 1.0D, 1.2D));
    }

    public void handle(ActionType value) {
    }

    public void setMoveSpeed(double value) {
    }
}
