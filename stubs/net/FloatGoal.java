// Stand-in for the host game engine's float (swim up) AI task (not rebuilt here).
package net;

public class FloatGoal extends Goal {

    private Slime slime;

    public FloatGoal(Slime slime) {
        this.slime = slime;
    }
}
