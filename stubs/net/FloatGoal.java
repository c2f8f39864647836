// Stand-in for the host game engine's AI task (not rebuilt here).
package net;

public class FloatGoal extends Goal {

    private Slime slime;

    public FloatGoal(Slime slime) {
        this.slime = slime;
    }
}
