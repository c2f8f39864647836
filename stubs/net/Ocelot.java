// Stand-in for the host game engine's ocelot entity (not rebuilt here).
package net;

public class Ocelot extends Mob {

    private final HoldGoal sitControl = new HoldGoal(this);

    public Ocelot(World world) {
        super(world);
        this.goalSelector.addTask(1, new MovementGoal(this, 1.0D));
    }

    public HoldGoal getSitControl() {
        return this.sitControl;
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
