// Stand-in for the host game engine's follow AI task (not rebuilt here).
package net;

public class FollowGoal extends Goal {

    private SheepLikeMob sheepLikeMob;
    private float range;
    private boolean controlled;
    private boolean boosting;

    public FollowGoal(SheepLikeMob sheepLikeMob, float range) {
        this.sheepLikeMob = sheepLikeMob;
        this.range = range;
    }

    public boolean isControlled() {
        return this.controlled;
    }

    public void boost() {
        this.boosting = true;
    }
}
