// Stand-in for the host game engine's ocelot entity (not rebuilt here).
package net;

public class Ocelot extends Animal {

    public Ocelot(World world) {
        super(world);
    }

    public HoldGoal getSitControl() {
        return null;
    }

    public boolean isSitting() {
        return false;
    }

    public boolean isSprinting() {
        return false;
    }

    public void setSitting(boolean value) {
    }

    public EntityAgeable createChild(EntityAgeable ageable) {
        return new Ocelot(this.world);
    }
}
