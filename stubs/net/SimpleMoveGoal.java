// Stand-in for the host game engine's simple move AI task (not rebuilt here).
package net;

public class SimpleMoveGoal extends Goal {

    private MobEntity2 mobEntity2;
    private double speed;

    public SimpleMoveGoal(MobEntity2 mobEntity2, double speed) {
        this.mobEntity2 = mobEntity2;
        this.speed = speed;
    }
}
