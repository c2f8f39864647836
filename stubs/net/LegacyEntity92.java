// Stand-in for the host game engine's cow entity (not rebuilt here).
package net;

public class LegacyEntity92 extends Animal {

    public LegacyEntity92(World world) {
        super(world);
    }

    public EntityAgeable createChild(EntityAgeable ageable) {
        return new LegacyEntity92(this.world);
    }
}
