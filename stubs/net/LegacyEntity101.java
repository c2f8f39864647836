// Stand-in for the host game engine's rabbit entity (not rebuilt here).
package net;

public class LegacyEntity101 extends Animal {

    public LegacyEntity101(World world) {
        super(world);
    }

    public EntityAgeable createChild(EntityAgeable ageable) {
        return new LegacyEntity101(this.world);
    }
}
