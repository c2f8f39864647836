// Stand-in for the host game engine's flying mob move helper (not rebuilt here).
package net;

public class MobMoveHelper {

    private CreeperLikeMob creeperLikeMob;

    public MobMoveHelper(CreeperLikeMob creeperLikeMob) {
        this.creeperLikeMob = creeperLikeMob;
    }
}
