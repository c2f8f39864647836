// Stand-in for the host game engine's AI task that moves a mob towards its target (not rebuilt here).
package net;

public class ApproachGoal extends Goal {

    private MobEntity2 mobEntity2;
    private double speed;
    private float range;

    public ApproachGoal(MobEntity2 mobEntity2, double speed, float range) {
        this.mobEntity2 = mobEntity2;
        this.speed = speed;
        this.range = range;
    }
}
