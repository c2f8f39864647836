// Stand-in for the host game engine's skeleton-like hostile mob (not rebuilt here).
package net;

public class EntityHorse extends EntityCreature {

    public EntityHorse(World world) {
        super(world);
    }

    public void handle(ActionType value) {
    }

    public void setMoveSpeed(double value) {
    }
}
