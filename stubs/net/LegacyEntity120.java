// Stand-in for the host game engine's villager entity (not rebuilt here).
package net;

public class LegacyEntity120 extends EntityAgeable {

    public LegacyEntity120(World world) {
        super(world);
    }

    public EntityAgeable createChild(EntityAgeable ageable) {
        return new LegacyEntity120(this.world);
    }
}
