// Stand-in for the host game engine's ranged attack AI task (not rebuilt here).
package net;

public class RangedAttackGoal extends Goal {

    private CreeperLikeMob creeperLikeMob;
    private Witch witch;
    private double speed;
    private int count;
    private float range;

    public RangedAttackGoal(CreeperLikeMob creeperLikeMob) {
        this.creeperLikeMob = creeperLikeMob;
    }

    public RangedAttackGoal(Witch witch, double speed, int count, float range) {
        this.witch = witch;
        this.speed = speed;
        this.count = count;
        this.range = range;
    }
}
