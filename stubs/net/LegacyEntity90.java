// Stand-in for the host game engine's pig entity (not rebuilt here).
package net;

public class LegacyEntity90 extends Animal {

    public LegacyEntity90(World world) {
        super(world);
    }

    public EntityAgeable createChild(EntityAgeable ageable) {
        return new LegacyEntity90(this.world);
    }
}
