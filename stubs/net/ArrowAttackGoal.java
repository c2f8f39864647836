// Stand-in for the host game engine's ranged (arrow) attack AI task (not rebuilt here).
package net;

public class ArrowAttackGoal extends Goal {

    private ArcherMob archerMob;
    private double speed;
    private int count;
    private float range;

    public ArrowAttackGoal(ArcherMob archerMob, double speed, int count, float range) {
        this.archerMob = archerMob;
        this.speed = speed;
        this.count = count;
        this.range = range;
    }
}
