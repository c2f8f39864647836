// Stand-in for the host game engine's move-towards-target AI task (not rebuilt here).
package net;

public class MoveTowardsGoal extends Goal {

    private FlamingMob flamingMob;
    private double speed;

    public MoveTowardsGoal(FlamingMob flamingMob, double speed) {
        this.flamingMob = flamingMob;
        this.speed = speed;
    }
}
