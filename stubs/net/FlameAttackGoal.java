// Stand-in for the host game engine's fireball attack AI task (not rebuilt here).
package net;

public class FlameAttackGoal extends Goal {

    private FlamingMob flamingMob;

    public FlameAttackGoal(FlamingMob flamingMob) {
        this.flamingMob = flamingMob;
    }
}
