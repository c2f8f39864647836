// Stand-in for the host game engine's wolf entity (not rebuilt here).
package net;

public class Wolf extends Mob {

    public Wolf(World world) {
        super(world);
    }

    public EntityAgeable createChild(EntityAgeable ageable) {
        return new Wolf(this.world);
    }
}
