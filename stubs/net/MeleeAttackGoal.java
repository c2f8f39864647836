// Stand-in for the host game engine's melee attack AI task (not rebuilt here).
package net;

public class MeleeAttackGoal extends Goal {

    private Creeper creeper;

    public MeleeAttackGoal(Creeper creeper) {
        this.creeper = creeper;
    }
}
