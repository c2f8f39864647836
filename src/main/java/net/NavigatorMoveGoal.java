/*
 * Runs the parent move step, then sets the goal's speed on the horse after every update, so this
 * speed is the last one applied.
 */
package net;

class NavigatorMoveGoal extends MoveToGoal
{
    private EntityHorse navigator;
    
    public NavigatorMoveGoal(final EntityHorse navigator, final double speed) {
        super(navigator, speed);
        this.navigator = navigator;
    }
    
    @Override
    public void updateTask() {
        super.updateTask();
        this.navigator.setMoveSpeed(this.speed);
    }
}
