// Stand-in for the host game engine's tempt AI task (not rebuilt here).
package net;

public class EntityAITempt extends Goal {

    private Animal animal;
    private double speed;
    private Item item;
    private boolean flag;

    public EntityAITempt(Animal animal, double speed, Item item, boolean flag) {
        this.animal = animal;
        this.speed = speed;
        this.item = item;
        this.flag = flag;
    }
}
