// Stand-in for the host game engine's follow-parent AI task (not rebuilt here).
package net;

public class EntityAIFollowParent extends Goal {

    private Animal animal;
    private double speed;

    public EntityAIFollowParent(Animal animal, double speed) {
        this.animal = animal;
        this.speed = speed;
    }
}
