// Stand-in for the host game engine's hurt-by-target AI task (not rebuilt here).
package net;

public class HurtByAggressorGoal extends Goal {

    private AngerableEntity angerableEntity;

    public HurtByAggressorGoal(AngerableEntity angerableEntity) {
        this.angerableEntity = angerableEntity;
    }
}
