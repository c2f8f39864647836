// Stand-in for the host game engine's AI task that moves a creature to a searched block (not rebuilt here).
package net;

public abstract class TaskBase extends Goal {

    private final EntityCreature creature;
    private final double movementSpeed;
    private final int searchLength;

    public TaskBase(EntityCreature creature, double movementSpeed, int searchLength) {
        this.creature = creature;
        this.movementSpeed = movementSpeed;
        this.searchLength = searchLength;
    }

    public boolean isAtDestination() {
        return false;
    }
}
