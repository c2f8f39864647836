// Stand-in for the host game engine's flying mob base (not rebuilt here).
package net;

public abstract class FlyingMob extends EntityCreature {

    public FlyingMob(World world) {
        super(world);
    }


    public boolean isBedOccupied() {
        return false;
    }

    public int isSleeping2() {
        return 0;
    }
    public Object moveHelper;
}
