// Stand-in for the host game engine's squid wander AI task (not rebuilt here).
package net;

public class SquidWanderGoal extends Goal {

    private Squid squid;

    public SquidWanderGoal(Squid squid) {
        this.squid = squid;
    }
}
