// Stand-in for the host game engine's follow AI task (not rebuilt here).
package net;

public class FollowGoal extends Goal {

    private SheepLikeMob sheepLikeMob;
    private float range;

    public FollowGoal(SheepLikeMob sheepLikeMob, float range) {
        this.sheepLikeMob = sheepLikeMob;
        this.range = range;
    }
}
